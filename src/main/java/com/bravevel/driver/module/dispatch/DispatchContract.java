/*
 * Declares the contract between the dispatch screen's view and presenter. The presenter pushes
 * dispatch details, remaining distance and time, and error states into the view. The view asks the
 * presenter for the current position, the emulator flag and navigation updates.
 */
package com.bravevel.driver.module.dispatch;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.DispatchVO;

public interface DispatchContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示出车
         */
        void showDispatch(DispatchVO dispatchDetail);

        /**
         * 显示 剩余距离 剩余时间
         */
        void showRetainDistanceAndTime(Integer retainDistance, Integer retainTime);


        /**
         * 清空出车显示
         */
        void clearDispatch();

        /**
         * 展示导航相关
         */
        void setRouteVisible(boolean isVisible);


        Context getContext();

        /**
         * 刷新出车数据
         */
        void refresh();

        /**
         * 配置权限:定位未启用时
         */
        void showLocationDisabled();

        /**
         * 导航错误
         */
        void showNavigationError();
    }

    interface Presenter extends IBasePresenter {


        /**
         * 获取当前位置
         */
        public LatLng getCurrentLatLng();

        /**
         * In DispatchPresenter this reads the user repository's debug-emulator flag.
         */
        boolean isDebugEmulator();

        /**
         * DispatchPresenter calls this for map events of type 203 and updateNaviInfo for type 202.
         */
        void updateNaviLocation(AMapNaviLocation location);

        void updateNaviInfo(NaviInfo naviInfo);

        public void stopDispatch();
    }
}
