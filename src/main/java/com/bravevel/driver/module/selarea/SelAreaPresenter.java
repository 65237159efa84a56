/*
 * Presenter for an area and route selection screen: it stores a chosen origin or destination area
 * in AddressRepository, loads area lists, history searches and open routes, and hands results to
 * SelAreaContract.View. Each remote call follows one pattern: an RxJava Observable gets
 * RxUtil.applySchedulers(), its Subscription joins the inherited subscriptions, success handlers
 * parse or map the reply for the view, and failure handlers call showNetworkError2 with a string
 * resource. locateCity chains into route loading, because the driver-status reply stores a fleet
 * UUID in UserRepository that getCity later returns to loadRoutesForCity.
 */
package com.bravevel.driver.module.selarea;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.entity.AreaEntity;
import com.bravevel.driver.data.entity.DriverStatusEntity;
import com.bravevel.driver.data.entity.OpenRouteEntity;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.HomeUIEvent;
import com.bravevel.driver.module.vo.AreaVO;
import com.bravevel.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class SelAreaPresenter extends BasePresenter implements SelAreaContract.Presenter {
    private SelAreaContract.View view;
    private final AMapManager aMapManager;
    private HomeUIManager homeUIManager;
    private String destCity;
    private String originCity;
    private final UserRepository userRepository;
    private AddressRepository addressRepository;
    private OrderRepository orderRepository;

    @Inject
    public SelAreaPresenter(SelAreaContract.View v,
                            AMapManager aMapManager,
                            HomeUIManager homeUIManager,
                            UserRepository userRepository,
                            AddressRepository addressRepository,
                            OrderRepository orderRepository) {
        view = v;
        this.aMapManager = aMapManager;
        this.homeUIManager = homeUIManager;
        this.userRepository = userRepository;
        this.addressRepository = addressRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Converts vo to an entity and stores it as the origin or destination area; only the origin
     * branch also posts HomeUIEvent(14) on the default EventBus. Any other AddressType value
     * stores nothing, and vo must be non-null because toEntity is called on it.
     */
    @Override
    public void saveSelectedArea(AddressType addressType, AreaVO vo) {
        Log.v("SelAreaPresenter", "selectAddress type = " + addressType + ", json vo=" + vo);
        switch (addressType) {
            case ORIGIN:
                addressRepository.setOriginArea(vo.toEntity());
                EventBus.getDefault().post(new HomeUIEvent(14));
                break;
            case DESTINATION:
                addressRepository.setDestArea(vo.toEntity());
                break;
        }

    }

    @Override
    public void searchArea(String s, String s1) {

    }

    @Override
    public void saveHistory(String origin, String destination) {
        // Only keeps the two strings in fields; nothing here writes them to a repository.
        this.originCity = origin;
        this.destCity = destination;
    }

    @Override
    public void clearHistory() {

    }

    @Override
    public void saveArea(AreaVO vo) {
    }

    @Override
    public void loadAreasByCity(String s) {
        Log.v("SelAreaPresenter", "getOriginAddressList city=" + s);
    }

    @Override
    public void deleteHistoryArea(String s) {
        Log.v("SelAreaPresenter", "getDestAddressList city=" + s);

    }

    @Override
    public void setCity(String s, boolean isOrigin) {

    }

    @Override
    public void loadPoiList(String city, boolean isOrigin) {

    }

    /**
     * Requests getEntBusiness data for type; the loading view appears on subscribe and
     * doAfterTerminate hides it after either success or error, so a failure does not leave it
     * showing.
     */
    @Override
    public void loadAreasByType(int type) {
        Subscription subscription = orderRepository.getEntBusiness(type)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showEntLoading)
                .doAfterTerminate(this::hideEntLoading)
                .subscribe(this::onEntBusinessLoaded, this::onEntBusinessFailed);
        subscriptions.add(subscription);
    }

    private void showEntLoading() {
        view.showLoadingView(false);
    }

    private void hideEntLoading() {
        view.hideLoadingView();
    }

    private void onEntBusinessLoaded(String s) {
        Log.v("SelAreaPresenter", "qjz getEntBusiness success str=" + s);
        // The reply is a JSON array string that fastjson parses into AreaEntity objects; if the
        // parse yields null, buildAreaVOs turns it into an empty list, so the view always gets a
        // list.
        List<AreaEntity> list = JSON.parseArray(s, AreaEntity.class);
        view.showAddressList(buildAreaVOs(list));
    }

    private void onEntBusinessFailed(Throwable throwable) {
        Log.v("SelAreaPresenter", "qjz getEntBusiness fail");
        this.showNetworkError2(throwable, R.string.network_error, this.view, this.userRepository);
    }

    @Override
    public AreaVO getOriginArea() {
        // Read from HomeUIManager, not from AddressRepository, where saveSelectedArea writes the
        // origin.
        return homeUIManager.getOriginAreaVO();
    }

    @Override
    public void saveAreaEntity(AreaEntity areaEntity) {
        // History written here through addHistotyArea is what loadCarpoolRoutes reads back through
        // getHistotyArea.
        addressRepository.addHistotyArea(areaEntity);
    }

    @Override
    public void loadCarpoolRoutes(String query) {
        // Reads history areas matching query, maps each entity to an AreaVO and gathers them into
        // one list with toList, so the view gets a single list; an empty history still emits an
        // empty list rather than nothing.
        Subscription subscription = addressRepository.getHistotyArea(query)
                // emit the entries of the history list one by one
                .flatMapIterable((res) -> res)
                .map((res) -> AreaVO.createFrom(res))
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showSearchLoading)
                .doAfterTerminate(this::hideSearchLoading)
                .subscribe(this::showSearchResults, this::onSearchFailed);
        subscriptions.add(subscription);

    }

    private void showSearchLoading() {
        view.showLoadingView(false);
    }

    private void hideSearchLoading() {
        view.hideLoadingView();
    }

    private void showSearchResults(List<AreaVO> res) {
        Log.v("SelAreaPresenter", "getHistotyArea search = " + res.size());
        view.showDefaultAreas(res);
    }

    private void onSearchFailed(Throwable th) {
        this.showNetworkError2(th, R.string.search_address_error, this.view, this.userRepository);
    }

    /**
     * History entries for area are cleared before the reload, and the same string is then used as
     * the query, so the view shows the list as it stands after clearing.
     */
    @Override
    public void selectOrigin(String area) {
        Log.v("SelAreaPresenter", "clearHistoryArea");
        addressRepository.clearHistoryArea(area);
        loadCarpoolRoutes(area);
    }


    // The entry of type 2 carries the city name; all other entries become areas of that city.
    private List<AreaVO> buildAreaVOs(List<AreaEntity> areaList) {
        // Example: entries [A type 1, B type 2 named X, C type 3] give AreaVOs for A and C, both
        // with city name X. Only the first type-2 entry sets the name because of the break, and a
        // list of only type-2 entries yields an empty result.
        if (areaList != null && areaList.size() > 0) {
            // Fallback city name used when no entry has type 2.
            String cityName = "湛江市";
            for (int i = 0; areaList != null && i < areaList.size(); i++) {
                if (areaList.get(i).getType() == 2) {
                    cityName = areaList.get(i).getName();
                    break;
                }
            }
            List<AreaVO> models = new ArrayList<>();
            for (int i = 0; areaList != null && i < areaList.size(); i++) {
                if (areaList.get(i).getType() != 2) {
                    AreaVO model = AreaVO.createFrom(areaList.get(i));
                    model.setCityName(cityName);
                    models.add(model);
                }
            }
            return models;
        }
        List<AreaVO> models = new ArrayList<>();
        return models;
    }

    @Override
    public AreaVO getDefaultArea() {
        return homeUIManager.getLocalAreaVO();
    }

    @Override
    public void loadRoutesForCity(String fleetUuid) {
        // TextUtils.isEmpty covers both null and empty, so no request is made without a fleet
        // UUID.
        if (TextUtils.isEmpty(fleetUuid)) {
            view.toast("未获取到线路，请稍后重试");
        } else {
            Subscription subscription = this.userRepository.getOpenRoutes(fleetUuid).compose(RxUtil.applySchedulers()).subscribe(this::onOpenRoutesLoaded, this::onOpenRoutesFailed);
            this.subscriptions.add(subscription);
        }
    }

    private void onOpenRoutesLoaded(String response) {
        Log.v("JoinCarPhoneHolder", "getOpenRoutes sucess s=" + response);
        // The parsed list goes to the view as is, with no null check here.
        List<OpenRouteEntity> list = JSON.parseArray(response, OpenRouteEntity.class);
        this.view.showRouteList(list);
    }

    private void onOpenRoutesFailed(Throwable th) {
        Log.v("JoinCarPhoneHolder", "getOpenRoutes fail");
        this.showNetworkError2(th, R.string.network_error, this.view, this.userRepository);
    }

    /**
     * Returns the stored fleet UUID rather than a city name; loadRoutesForCity expects exactly
     * this value.
     */
    @Override
    public String getCity() {
        return userRepository.getFleetUuid();
    }

    @Override
    public void selectCarpool(String s) {
        // On success a toast confirms the submission and the view is closed; on error the view
        // stays open and shows the network error.
        Subscription subscription = this.userRepository.updatePath(s).compose(RxUtil.applySchedulers()).subscribe(this::onPathUpdated, this::onPathUpdateFailed);
        this.subscriptions.add(subscription);
    }

    private void onPathUpdated(String response) {
        Log.v("JoinCarPhoneHolder", "updatePath sucess s=" + response);
        this.view.toast("线路修改已提交，请等待审核");
        this.view.closeView();
    }

    private void onPathUpdateFailed(Throwable throwable) {
        Log.v("JoinCarPhoneHolder", "updatePath fail");
        this.showNetworkError2(throwable, R.string.network_error, this.view, this.userRepository);
    }

    @Override
    public void locateCity(int adcode, double lat, double lng) {
        Log.v("HomePoolPresenter", "getDriverStatus adcode=" + adcode + ", latlng=" + lat + "," + lng);
        // Latitude and longitude are logged and sent as given, with no range check here.
        Subscription subscription = this.userRepository.getDriverStatus(adcode, lat, lng).compose(RxUtil.applySchedulers()).subscribe(this::onDriverStatusLoaded, this::onDriverStatusFailed);
        this.subscriptions.add(subscription);
    }

    private void onDriverStatusLoaded(DriverStatusEntity entity) {
        Log.v("HomePoolPresenter", "getDriverStatus success");
        // A null reply is ignored, so no fleet UUID is saved and no routes load. Otherwise the
        // UUID must be saved before loadRoutesForCity runs, because getCity reads it back; an
        // empty UUID only produces the toast.
        if (entity != null) {
            Log.v("HomePoolPresenter", "getDriverStatus HOME_DUTY_STATUS status=" + entity.getStatus());
            this.userRepository.setFleetUuid(entity.getFleetUuid());
            this.loadRoutesForCity(getCity());
        }
    }

    private void onDriverStatusFailed(Throwable th) {
        Log.v("HomePoolPresenter", "getDriverStatus fail");
        this.showNetworkError2(th, R.string.network_error, this.view, this.userRepository);
    }
}
