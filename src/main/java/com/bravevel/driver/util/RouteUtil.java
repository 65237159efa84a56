/*
 * Plans driving routes through the AMap route search service, using one shared instance that is
 * also the search listener. Callers set a listener and then call searchDriveRoute. The result
 * arrives asynchronously in onDriveRouteSearched, which hands the first path to whichever listener
 * is set at that moment. Because the listener is a single field, a later setListener replaces the
 * earlier one, and searches started before the change report to the new listener. The bus, walk
 * and ride callbacks are required by the interface but do nothing.
 */
package com.bravevel.driver.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

/**
 * 驾车路径规划（共享实例，结果回调给最后设置的监听）
 */
public class RouteUtil implements RouteSearch.OnRouteSearchListener {

    private static volatile RouteUtil instance;

    private OnRouteResultListener listener;

    private RouteUtil() {
    }

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock mean
     * concurrent first calls create only one instance.
     */
    public static RouteUtil getInstance() {
        if (instance == null) {
            synchronized (RouteUtil.class) {
                if (instance == null) {
                    instance = new RouteUtil();
                }
            }
        }
        return instance;
    }

    public void setListener(OnRouteResultListener listener) {
        this.listener = listener;
    }

    /**
     * 规划from到to的驾车路线，策略取系统配置
     */
    public void searchDriveRoute(Context context, LatLonPoint from, LatLonPoint to) {
        // A new RouteSearch is created for each call, and all of them report back to this shared
        // instance.
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(from, to),
                SysConfigUtils.getInstance().getNaviStrategy(), null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        Log.v("RouteUtil", "onDriveRouteSearched errorCode=" + errorCode);
        // With no listener set, the result is dropped after logging.
        if (listener == null) {
            return;
        }
        // Only a success code with at least one path counts as found, and only the first path is
        // passed on; any other code, a null result or an empty path list calls onRouteFailed.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null
                && result.getPaths() != null && !result.getPaths().isEmpty()) {
            listener.onDriveRouteFound(result.getPaths().get(0));
        } else {
            listener.onRouteFailed();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    }

    public interface OnRouteResultListener {
        void onDriveRouteFound(DrivePath drivePath);

        void onRouteFailed();
    }
}
