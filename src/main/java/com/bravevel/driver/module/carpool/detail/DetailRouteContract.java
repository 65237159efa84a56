/*
 * Connects the route detail view and its presenter. The presenter loads, cancels and completes a
 * route by order uuid, and fetches safety-center and driver-location data. It answers through the
 * View methods, which render the route, show or refresh the safety dialog, reset the slider, and
 * react when the route is cancelled or finished.
 */
package com.bravevel.driver.module.carpool.detail;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.DriverEntity;

/**
 * 处理详情页面：行程详情、结束行程和取消行程
 */
public interface DetailRouteContract {

    interface View extends IBaseView<Presenter> {
        /* 展示行程、进行中的乘客、剩下多少座位、接单总收益 */
        void showRouteDetail(DetailRouteEntity data);

        /* 展示安全中心*/
        void showSafeCenterDialog(DriverEntity driverEntity);

        /**
         * Feeds fresh location and contact data into a safety dialog that is already open.
         */
        void updateDriverLocation(DriverEntity data);

        void resetSlideView();

        void onRouteCancelled();

        void onRouteFinished();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 查询行程
         * @param orderUuid
         */
        void loadRoute(String orderUuid);

        /**
         * 获取安全中心
         */
        void showSafeCenter();

        void refreshSafeCenter();
        /**
         * refreshSafeCenter and locateDriver take no uuid; the presenter works from its own state.
         */
        void locateDriver();

        /**
         * 取消行程
         * @param orderUuid
         */
        void cancelRoute(String orderUuid);

        /**
         * 完成行程
         * @param orderUuid
         */
        void completeRoute(String orderUuid);
    }
}
