/*
 * Base fragment for screens that embed a navigation map. Every navigation and navigation-view
 * callback is implemented as an empty method, so subclasses override only the ones they need. It
 * holds the AMapNavi instance, the AMapNaviView and the start and end point lists used when a
 * route is calculated. Nothing here assigns those fields, registers listeners or forwards
 * lifecycle calls; subclasses such as ANavigateFragment must do all of that.
 */
package com.bravevel.driver.module.amap;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.bravevel.driver.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 内嵌导航地图的Fragment基类：导航和导航视图的回调，子类按需覆盖
 */
public class ANavigateBaseFragment extends BaseFragment implements AMapNaviListener, AMapNaviViewListener {

    /**
     * Left null by this class; subclasses assign it before any navigation call.
     */
    protected AMapNavi aMapNavi;
    protected AMapNaviView mNaviView;
    /**
     * 路线规划的起点、终点
     */
    protected final List<NaviLatLng> startPoints = new ArrayList<>();
    protected final List<NaviLatLng> endPoints = new ArrayList<>();

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onLockMap(boolean isLock) {
    }

    @Override
    public void onNaviViewShowMode(int showMode) {
    }

    @Override
    public void onMapTypeChanged(int mapType) {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    /**
     * Both overloads of the route success and failure callbacks are stubbed; ANavigateFragment
     * acts only on the int-array and int-error forms.
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData data) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo camera1, AMapNaviCameraInfo camera2, int cameraType) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross cross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }
}
