/*
 * Turns MapEvents posted on the default EventBus into calls on the navigation view. It also
 * answers the view's queries for location and user type from UserRepository. Events arrive on the
 * main thread only between registerEventBus and unregisterEventBus, and the owner must call these
 * in pairs because EventBus rejects a second registration of the same subscriber. The
 * start-navigation event stores a route string that saveNaviResult later passes to
 * AnalyzeRepository, so a save made before any such event records null.
 */
package com.bravevel.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.MapEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ANavigatePresenter extends BasePresenter implements ANavigateContract.Presenter {

    ANavigateContract.View view;
    UserRepository userRepository;
    AnalyzeRepository analyzeRepository;

    /**
     * Holds extra2 from the most recent type-106 event; nothing else writes it.
     */
    String routeAddress;

    @Inject
    public ANavigatePresenter(ANavigateContract.View view,
                              UserRepository userRepository,
                              AnalyzeRepository analyzeRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.analyzeRepository = analyzeRepository;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Each case casts data and extra to the type its view method expects, so a payload of
        // another type throws ClassCastException on the main thread. Unlisted type codes are
        // ignored.
        switch (event.type) {

            case 101:         // 设置路况信息
                if(event.data != null) {
                    view.setTrafficEnabled((boolean) event.data);
                }
                break;
            case 102:        // 更新导航进度
                if(event.data != null && event.extra != null) {
                    view.updateProgress((int) event.data, (int) event.extra);
                }
                break;
            case 103:    // 显示起始点
                // Unlike case 105, this passes the repository location to the view even when it is
                // null.
                view.showStartMarker(userRepository.getLatLng());
                break;
            case 104:           // 绘制路线
                if(event.data != null && event.extra != null) {
                    view.drawRoute((LatLng) event.data, (LatLng) event.extra);
                }
                break;
            case 105:         // 绘制从当前位置出发的路线
                // getLatLng is read twice, once for the check and once as the start point, so a
                // location that becomes null between the two calls still reaches the view.
                if(event.data != null && userRepository.getLatLng() != null) {
                    view.drawPathFromCurrent(userRepository.getLatLng(), (LatLng) event.data);
                }
                break;
            case 106:           // 开始导航
                if(event.data != null && event.extra != null) {
                    // extra2 (the order uuid) is not checked and may set routeAddress to null. It is also not a
                    // reason to skip navigation.
                    routeAddress = (String) event.extra2;
                    view.startRouteNavigation((LatLng) event.data, (LatLng) event.extra);
                }
                break;

            case 107:        // 保持视图
                if(event.data != null) {
                    view.setFollowMode((boolean) event.data);
                }
                break;
        }
    }

    @Override
    public LatLng getCurrentLocation() {
        return userRepository.getLatLng();
    }

    @Override
    public void saveNaviResult(LatLng start, LatLng end, int limit) {
        // The start, end and limit arguments are passed straight through with the route stored by
        // the last navigation event.
        analyzeRepository.insertNaviResult(routeAddress, start, end, limit);
    }

    @Override
    public String getUserType() {
        DriverEntity userEntity = userRepository.getUserInfoFromLocal();
        // With no locally stored driver the type defaults to "1"; a stored driver's type is
        // returned as is, even when it is null.
        return userEntity == null ? "1" : userEntity.type;
    }
}
