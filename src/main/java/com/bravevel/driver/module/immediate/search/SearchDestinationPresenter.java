/*
 * Runs destination searches through AMap POI search and turns the hits into AddressVO items for
 * the view. search() stores the newest query and starts an asynchronous request. onPoiSearched
 * keeps a reply only when its query equals that stored query, so an answer to an older keyword is
 * dropped. The default province and city come from the user repository, falling back to fixed
 * values when it has none.
 */
package com.bravevel.driver.module.immediate.search;

import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.AddressVO;
import com.bravevel.utils.TypeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchDestinationPresenter  extends BasePresenter implements PoiSearch.OnPoiSearchListener, SearchDestinationContract.Presenter{
    UserRepository userRepository;
    SearchDestinationContract.View view;
    /**
     * Holds the latest query. It is replaced on every search call and compared against each reply.
     */
    private PoiSearch.Query query;
    @Inject
    public SearchDestinationPresenter(UserRepository userRepository, SearchDestinationContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public String getProvince() {
        String province = userRepository.getProvince();
        // An empty or missing stored value falls back to the fixed default, so callers always get
        // text.
        if (TextUtils.isEmpty(province)) {
            province = "广东";
        }
        return province;
    }

    @Override
    public String getCity() {
        String city = userRepository.getCity();
        if (TextUtils.isEmpty(city)) {
            city = "深圳";
        }
        return city;
    }

    @Override
    public void search(String city, String keyword) {
        query = new PoiSearch.Query(keyword, "", TypeUtil.getValue(city));
        // Asks for the first page only, with at most 10 items.
        query.setPageSize(10);// 设置每页最多返回多少条poiItem
        query.setPageNum(0);//设置查询页码
        // Uses the view's Context, so the view must be attached before a search starts.
        PoiSearch poiSearch = new PoiSearch(view.getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

        if (i == AMapException.CODE_AMAP_SUCCESS) {

            if ( poiResult!=null && poiResult.getQuery() != null) {
                // Drops stale replies. For example, if the driver types "ab" and then "abc", the
                // reply for "ab" no longer equals the stored query and is ignored.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    final List<AddressVO> addresses = new ArrayList<>();
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiItem数据，页数从数字0开始

                    if (poiItems != null && poiItems.size() > 0) {

                        for (PoiItem temItem : poiItems) {

                            AddressVO addr = new AddressVO();
                            addr.setAddress(temItem.getTitle());
                            addr.setAddressDetail(temItem.getSnippet());

                            LatLonPoint point = temItem.getLatLonPoint();
                            addr.setLat(point.getLatitude());
                            addr.setLng(point.getLongitude());

                            addresses.add(addr);

                        }
                    }
                    // An empty list is still shown so that old rows are cleared, and the toast
                    // then reports that nothing was found.
                    view.showAddresses(addresses);
                    if (addresses.isEmpty()) {
                        view.toast(R.string.order_search_no_result);
                    }

                }
            } else {
                // A reply that succeeded but has no result or no query is reported as no result.
                view.toast(R.string.order_search_no_result);
            }
        }else {
            // Any non-success code is reported as a search error.
            view.toast(R.string.order_search_error);
        }


    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
