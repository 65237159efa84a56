/*
 * Defines the view and presenter roles for the pool order list screen. The presenter loads orders,
 * route state, safety info and phone numbers, and pushes results back through View callbacks. The
 * fragment implements View and drives the presenter through Presenter.
 */
package com.bravevel.driver.module.order.poolnewlist;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.OrderPoolEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.module.vo.OrderVO;

import java.util.List;

public interface PoolNewContract {

    /**
     * Implemented by PoolNewFragment. In that class showOrderPool and appendOrderPool have empty
     * bodies, and the list is filled through showOrderList.
     */
    interface View extends IBaseView<Presenter> {

        void showOrderPool(List<OrderPoolEntity> list);

        void appendOrderPool(List<OrderPoolEntity> list);

        void stopRefresh();

        void stopLoadMore();

        void navigateToOrder(OrderVO vo);

        void reloadList();

        Context getContext();

        void showDriverLocation(DriverEntity entity);

        void finishOnError();

        void showSafeCenterDialog(DriverEntity entity);

        void finishPage();

        void showCancelOrder(String mOrderUuid);

        void showPhoneNumber(String mobile);

        void showPhoneLoading();

        void hidePhoneLoading();

        void onResumeRefresh();

        void onSafeStateChanged();

        void showRouteDetail(DetailRouteEntity entity);

        void showOrderList(List<PoolOrderListEntity> orders);
    }

    /**
     * The fragment keeps the concrete PoolNewPresenter and also calls reloadCurrentOrder and
     * refreshOrderList, which are not declared on this interface.
     */
    interface Presenter extends IBasePresenter {
        void loadOrders();

        void onOrderSelected(String uuid);

        void setSeatCount(int count);

        void cancelPending();
        /**
         * The fragment calls this with the uuid from its arguments before loadOrders, so loading
         * can use it.
         */
        void setOrderUuid(String mOrderUuid);

        void arriveAtDestination(String driverUuid);

        void showSafeCenter();

        void confirmPassOrder(String orderUuid, String phone);

        void detachView();

        void requestSecretNumber(String mDriverUuid);

        void refreshSafeState();

        boolean isListEmpty();

        boolean isRefreshing();

        void requestSecretNumberByType(String orderUuid, int status);

        /**
         * Set to true in the fragment's onResume and to false in onStop.
         */
        void setResumed(boolean resumed);

        void submitOrderAction(String uuid, String action);

        void submitOrderActionWithCode(String uuid, String action, int code);

        void loadRouteDetail(String uuid);

        void stopRouteWatch();

        LatLng getCurrentLocation();

        /**
         * The fragment passes this value both to the passenger detail screen and to
         * arriveAtDestination.
         */
        String getDriverOrderUuid();
    }
}
