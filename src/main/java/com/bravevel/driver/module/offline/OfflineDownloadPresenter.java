/*
 * Builds the offline map management list from the map SDK's manager. Cities being downloaded come
 * first and downloaded ones follow; the combined list, the count of downloading entries, the
 * cities with updates and the loading and paused flags are pushed to the view. Every user action
 * calls into the repository or the manager and then rebuilds the list, and offline events from
 * EventBus trigger the same rebuild. The presenter subscribes in onStart and unsubscribes in
 * onDetach, so events only arrive between those calls. cityList always holds the last list shown,
 * and the bulk actions iterate over it.
 */
package com.bravevel.driver.module.offline;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.CityList;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.event.OfflineEvent;
import com.bravevel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 离线地图下载管理：下载中（在前）和已下载的城市，单个或全部下载、暂停、更新、删除
 * 下载进度和删除结果由 OfflineRepository 以 OfflineEvent 10/11/12 发出，收到后刷新列表
 */
public class OfflineDownloadPresenter extends BasePresenter implements OfflineDownloadContract.Presenter {

    /** 城市离线包状态：0 下载中，1 解压中，2 等待下载，3 暂停，4 完成，7 有更新 */
    private static final int STATE_LOADING = 0;
    private static final int STATE_UNZIP = 1;
    private static final int STATE_WAITING = 2;
    private static final int STATE_NEW_VERSION = 7;

    private OfflineDownloadContract.View view;
    private OfflineRepository offlineRepository;
    /**
     * Replaced whole on every loadCityList rather than mutated.
     */
    private CityList cityList = new CityList();

    @Inject
    public OfflineDownloadPresenter(OfflineDownloadContract.View view, OfflineRepository offlineRepository) {
        this.view = view;
        this.offlineRepository = offlineRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart can run more than once while the presenter lives, and EventBus
        // throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadCityList();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent event) {
        switch (event.type) {
            case 10:    // 删除完成
            case 11:    // 下载中
            case 12:    // 下载完成
                // Each handled type triggers the same full rebuild; any other type is ignored.
                loadCityList();
                break;
        }
    }

    @Override
    public void loadCityList() {
        OfflineMapManager manager = offlineRepository.getOfflineMapManager();
        List<OfflineMapCity> downloading = manager.getDownloadingCityList();
        List<OfflineMapCity> downloaded = manager.getDownloadOfflineMapCityList();
        // Downloading cities go first so that the first downloadingCount entries of list are
        // exactly them. For example, 2 downloading and 3 downloaded give a list of 5 with a count
        // of 2, and downloadAll reads indices 0 and 1.
        List<OfflineMapCity> list = new ArrayList<>(downloading);
        list.addAll(downloaded);

        cityList = new CityList(list, downloading.size());
        // Only downloaded cities in state 7 count as updatable, so updateAll never touches a city
        // that is still downloading.
        cityList.updataList = new ArrayList<>();
        for (OfflineMapCity city : downloaded) {
            if (city.getState() == STATE_NEW_VERSION) {
                cityList.updataList.add(city);
            }
        }
        // hasLoading and hasPausing can both be true. Any downloading entry not in state 0, 1 or
        // 2, such as a paused one in state 3, sets hasPausing.
        for (OfflineMapCity city : downloading) {
            if (isLoading(city)) {
                cityList.hasLoading = true;
            } else {
                cityList.hasPausing = true;
            }
        }
        view.showCityList(cityList);
    }

    /**
     * Waiting and unzipping count as loading alongside active downloading, so downloadAll and the
     * flags treat these cities as busy.
     */
    private boolean isLoading(OfflineMapCity city) {
        return city.getState() == STATE_LOADING || city.getState() == STATE_UNZIP || city.getState() == STATE_WAITING;
    }

    @Override
    public void downloadMap(String cityName) {
        offlineRepository.asyncDownloadOrPause(cityName);
        loadCityList();
    }

    @Override
    public void pauseMap(String cityName) {
        offlineRepository.getOfflineMapManager().pause();
        loadCityList();
    }

    @Override
    public void deleteMap(String cityName) {
        // No reload happens here; the list refreshes when the repository posts the delete-finished
        // event 10.
        offlineRepository.getOfflineMapManager().remove(cityName);
    }

    @Override
    public void updateMap(String cityName) {
        try {
            offlineRepository.getOfflineMapManager().updateOfflineCityByName(cityName);
        } catch (AMapException e) {
            Logger.error("-----> updateMap " + cityName + " 出现异常！");
        }
        loadCityList();
    }

    @Override
    public void updateAll() {
        // Each updateMap reloads and replaces cityList, so the loop walks a copy of the update
        // list taken before the first call.
        for (OfflineMapCity city : new ArrayList<>(cityList.updataList)) {
            updateMap(city.getCity());
        }
    }

    @Override
    public void downloadAll() {
        // The first downloadingCount entries are the downloading cities, and they are copied
        // before the loop. Only cities that are not already loading, waiting or unzipping are
        // handed to the repository.
        for (OfflineMapCity city : new ArrayList<>(cityList.list.subList(0, cityList.downloadingCount))) {
            if (!isLoading(city)) {
                offlineRepository.asyncDownloadOrPause(city.getCity());
            }
        }
        loadCityList();
    }

    @Override
    public void pauseAll() {
        offlineRepository.getOfflineMapManager().pause();
        loadCityList();
    }
}
