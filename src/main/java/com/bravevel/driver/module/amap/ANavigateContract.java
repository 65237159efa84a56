/*
 * Defines the navigation screen's presenter and view pair. The presenter supplies the current
 * location and user type and saves a finished route. The view exposes map and navigation
 * operations that ANavigatePresenter calls when MapEvents arrive.
 */
package com.bravevel.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

public interface ANavigateContract {

    interface Presenter extends IBasePresenter {

        /** 获取当前位置 */
        LatLng getCurrentLocation();

        /** 保存导航结果 */
        void saveNaviResult(LatLng start, LatLng end, int limit);

        /** 获取当前用户类型 */
        String getUserType();
    }

    /**
     * Seven of these methods are each called for one MapEvent type, 101 to 107, in
     * ANavigatePresenter.onMapEvent.
     */
    interface View extends IBaseView<Presenter> {

        /** 更新导航进度 */
        void updateProgress(int percent, int remainDistance);

        /** 显示起始点 */
        void showStartMarker(LatLng currentLatLng);

        /** 绘制路线 */
        void drawRoute(LatLng startLatLng, LatLng endLatLng);

        /** 更新导航提示信息*/
        void updateNaviInfo(NaviInfo naviInfo);

        /** 绘制从当前位置到终点位置的路线 */
        void drawPathFromCurrent(LatLng startLatLng, LatLng endLatLng);

        /** 开始导航 */
        void startRouteNavigation(LatLng startLatLng, LatLng endLatLng);

        /** 设置路况信息是否显示 */
        void setTrafficEnabled(boolean show);

        /** 设置是否进入导航跟随模式 */
        void setFollowMode(boolean enable);
    }
}
