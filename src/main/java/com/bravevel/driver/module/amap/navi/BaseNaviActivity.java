/*
 * Gives navigation screens one AMapNavi, fetched in onCreate, and forwards resume, pause and
 * destroy to the AMapNaviView once a subclass has assigned it; the null checks make the view
 * optional. On destroy, navigation is stopped and this activity's listener is removed, but adding
 * the listener is left to subclasses. All navigation and view callbacks are empty, so subclasses
 * override only what they need. The status bar colour is routed through getBackgroundColor, so a
 * subclass that overrides getBackgroundColor changes both values at once.
 */
package com.bravevel.driver.module.amap.navi;

import android.os.Bundle;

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
import com.bravevel.driver.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航页基类：持有导航实例、导航视图和路线的起点、终点、途经点；
 * 导航视图跟随页面生命周期，页面销毁时停止导航并移除监听
 * 子类在 onCreate 中设置 naviView、添加监听，覆盖需要的回调
 */
public class BaseNaviActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {

    protected AMapNaviView naviView;
    protected AMapNavi aMapNavi;
    protected NaviLatLng startPoint;
    protected NaviLatLng endPoint;
    protected final List<NaviLatLng> startPoints = new ArrayList<>();
    protected final List<NaviLatLng> endPoints = new ArrayList<>();
    /**
     * The lists are final, so subclasses clear and refill them instead of replacing them.
     */
    protected final List<NaviLatLng> wayPoints = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is fetched with the application context, so the navigation object does not
        // hold a reference to this activity.
        aMapNavi = AMapNavi.getInstance(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (naviView != null) {
            naviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (naviView != null) {
            naviView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopNavi is called even if navigation never started, and it comes before the listener is
        // removed.
        aMapNavi.stopNavi();
        aMapNavi.removeAMapNaviListener(this);
        if (naviView != null) {
            naviView.onDestroy();
        }
    }

    /**
     * 页面底色，用作状态栏颜色
     */
    public int getBackgroundColor() {
        // Calling super here breaks what would otherwise be a loop: getStatusBarColor calls
        // getBackgroundColor, which defaults to BaseActivity's colour. A subclass override of
        // getBackgroundColor must not call this.getStatusBarColor, or the two methods would
        // recurse without end.
        return super.getStatusBarColor();
    }

    @Override
    public int getStatusBarColor() {
        return getBackgroundColor();
    }

    @Override
    public void onInitNaviSuccess() {
    }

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
}
