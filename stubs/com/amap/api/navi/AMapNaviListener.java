// Stand-in for the AMap navigation SDK (not served): the navigation callbacks the app's screens implement.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.NaviInfo;

/**
 * Declares only some of the AMap SDK listener's callbacks; the real interface also has others,
 * such as onStartNavi and onGetNavigationText.
 */
public interface AMapNaviListener {
    void onInitNaviSuccess();

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteSuccess(AMapCalcRouteResult result);

    void onCalculateRouteFailure(int errorCode);

    void onCalculateRouteFailure(AMapCalcRouteResult result);

    void onNaviRouteNotify(AMapNaviRouteNotifyData data);

    void onNaviInfoUpdate(NaviInfo naviInfo);

    void onLocationChange(AMapNaviLocation location);

    void onArriveDestination();

    void onGpsOpenStatus(boolean enabled);

    void updateIntervalCameraInfo(AMapNaviCameraInfo camera1, AMapNaviCameraInfo camera2, int cameraType);

    void showCross(AMapNaviCross cross);

    void hideCross();

    void showModeCross(AMapModelCross cross);

    void hideModeCross();

    void showLaneInfo(AMapLaneInfo laneInfo);
}
