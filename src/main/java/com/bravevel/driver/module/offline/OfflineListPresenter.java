/*
 * Drives the list of open cities for offline maps. loadCities fetches the cities through an Rx
 * chain. refresh stamps each city with its offline package state and whether it is the located
 * city, then moves current cities to the front. search filters that list by the last keyword
 * before it reaches the view. Selecting a city that is not already downloaded asks the repository
 * to download it. The presenter is registered with EventBus from onStart to onDetach, so delete
 * and download-finished events rerun refresh on the main thread.
 */
package com.bravevel.driver.module.offline;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.OpenCityEntity;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.OfflineEvent;
import com.bravevel.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开通城市列表：当前城市在前，标出已下载的城市，按城市名或简拼搜索，选中后下载该城市的离线地图
 */
public class OfflineListPresenter extends BasePresenter implements OfflineListContract.Presenter {

    private OfflineListContract.View view;
    private OfflineRepository offlineRepository;
    private AMapManager aMapManager;
    private UserRepository userRepository;
    /**
     * Replaced by onCitiesLoaded and reordered by every refresh; the state and isCurrent fields of
     * its entries are written in place.
     */
    private List<OpenCityEntity> cities = new ArrayList<>();
    /**
     * Kept so refresh can reapply the last search; an empty value means no filter.
     */
    private String keyword = "";

    @Inject
    public OfflineListPresenter(OfflineListContract.View view, OfflineRepository offlineRepository,
                                AMapManager aMapManager, UserRepository userRepository) {
        this.view = view;
        this.offlineRepository = offlineRepository;
        this.aMapManager = aMapManager;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // refresh works on the cities held so far, which is an empty list until loadCities has
        // delivered.
        refresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 下载完成、删除后刷新已下载标记
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent event) {
        switch (event.type) {
            case 10:
            // Type 11 is not handled, so progress events do not rebuild this list.
            case 12:
                refresh();
                break;
        }
    }

    @Override
    public void loadCities() {
        // The loading view shows on subscribe and hides after either success or error. The
        // subscription is kept in subscriptions.
        subscriptions.add(offlineRepository.getOpenCityList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(this::onCitiesLoaded, this::onCitiesFailed));
    }

    private void onCitiesLoaded(List<OpenCityEntity> list) {
        // A null result becomes an empty list, so refresh and search never iterate over null.
        cities = list == null ? new ArrayList<>() : list;
        refresh();
    }

    private void onCitiesFailed(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    /**
     * 更新每个城市的下载状态和是否当前城市（当前城市排在前面），再按搜索词显示
     */
    @Override
    public void refresh() {
        AMapLocation location = aMapManager.getLocationInfo();
        // Without a location fix currentCity is null, and then no city is marked current.
        String currentCity = location == null ? null : location.getCity();
        List<OpenCityEntity> current = new ArrayList<>();
        List<OpenCityEntity> others = new ArrayList<>();
        for (OpenCityEntity city : cities) {
            OfflineMapCity mapCity = offlineRepository.getOfflineMapManager().getItemByCityName(city.cityName);
            // Cities the map manager does not know get state 0.
            city.state = mapCity == null ? 0 : mapCity.getState();
            // The prefix match in either direction tolerates a suffix on one side: a located
            // "Xiamen City" matches an entry "Xiamen". The emptiness checks matter because
            // startsWith with an empty string is always true, which would otherwise mark every
            // city current.
            city.isCurrent = !TextUtils.isEmpty(currentCity) && !TextUtils.isEmpty(city.cityName)
                    && (currentCity.startsWith(city.cityName) || city.cityName.startsWith(currentCity));
            (city.isCurrent ? current : others).add(city);
        }
        // Current cities come first, and each group keeps the repository's order.
        current.addAll(others);
        cities = current;
        // The previous keyword is reapplied so that an event-driven refresh does not reset an
        // active search.
        search(keyword);
    }

    /**
     * 空搜索词显示全部城市；否则按城市名包含或简拼开头（不分大小写）筛选
     */
    @Override
    public void search(String trim) {
        // A null argument is stored as an empty string, so later refreshes always see a non-null
        // keyword.
        keyword = trim == null ? "" : trim;
        if (keyword.isEmpty()) {
            view.showCityList(cities);
            return;
        }
        List<OpenCityEntity> result = new ArrayList<>();
        for (OpenCityEntity city : cities) {
            // The name test is a case-sensitive substring match, while the jianpin test is a
            // case-insensitive prefix match. For example, "bj" matches jianpin "BJ", but matches a
            // name only if the name contains "bj" exactly.
            if ((city.cityName != null && city.cityName.contains(keyword))
                    || (city.jianpin != null && city.jianpin.toLowerCase().startsWith(keyword.toLowerCase()))) {
                result.add(city);
            }
        }
        view.showSearchResults(result);
    }

    /**
     * 未下载的城市开始下载，并切换到下载管理页
     */
    @Override
    public void selectCity(OpenCityEntity item) {
        // Uses the state stamped by the last refresh; 4 and 1 are the done and unzip states listed
        // in OfflineDownloadPresenter. Every other state, including paused or downloading, goes on
        // to the repository.
        if (item.state == 4 || item.state == 1) {
            view.toast("该城市离线地图已下载");
            return;
        }
        offlineRepository.asyncDownloadOrPause(item.cityName);
        view.notifyCityChanged();
    }
}
