package com.bravevel.driver.module.order.detailpass;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;

/**
 * Contract between the order detail screen and its presenter. The View only renders state and
 * messages, while the Presenter loads the order and driver, acts on the order and runs the timer.
 */
public interface DetailPassContract {

    interface View extends IBaseView<Presenter> {


        void showLoading();

        void showDriver(DriverEntity driver);

        void showOrder(PoolOrderListEntity order);

        void hideLoading();

        void bindDriver(DriverEntity it);

        void bindOrder(PoolOrderListEntity it);

        void showMessage(String msg);

        void setButtonEnabled(boolean enable);

        void onPassengerArrived();

        void onPassengerBoarded();

        void onOrderFinished();

        void showRoute();

        void hideRoute();

        void dismissDialog();
    }

    interface Presenter extends IBasePresenter {


        void loadDetail(String orderUuid);

        void loadDetailAt(String driverUuid,int pos);

        void loadDetailByUuid(String driverUuid,String mOrderUuid) ;

        void loadDetailByUuidAt(String driverUuid, String mOrderUuid,int pos);

        void cancelOrder(String s);

        void confirmOrder(String s, String s2);

        void refresh();

        void submitResult(String s, String message);

        void release();

        LatLng currentLocation();

        void startTimer();

        void stopTimer();

    }

}
