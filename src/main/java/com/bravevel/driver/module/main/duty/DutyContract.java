/*
 * Declares the view and presenter contract for the duty screen. The presenter handles going on and
 * off duty, order polling and listening, location reporting and order queries. It reports back
 * through the View's show and update callbacks, and isViewActive lets it check the view before
 * calling back.
 */
package com.bravevel.driver.module.main.duty;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.ISRealTimeOrderEntity;
import com.bravevel.driver.data.entity.OrderListenerEntity;
import com.bravevel.driver.module.vo.OrderVO;

import java.util.HashMap;

public interface DutyContract {
    interface View extends IBaseView<Presenter> {
        void showOnDuty();
        void showOffDuty();
        void showError(String message);
        void showDriverInfo(DriverEntity driver);
        void showRealTimeOrder(ISRealTimeOrderEntity order);
        void showOrderDetail(String status, OrderVO order);
        void showForceOnDutyDialog(String message);
        void updateDriverInfo(DriverEntity driver);
        void showSafeUserInfo(DriverEntity driver);
        Context getContext();
        boolean isViewActive();
        /**
         * true: the network is disconnected (NetworkEvent 2), false: connected again.
         */
        void setDutyStatus(boolean disconnected);
    }
    
    interface Presenter extends IBasePresenter {
        void cancelOrder();
        /**
         * lineId and billNum are boxed Integer values, so callers may pass null for them, unlike
         * the primitive flags.
         */
        void queryOrderList(String status, boolean showDialog, boolean qualified, Integer lineId, Integer billNum);
        LatLng getCurrentLatLng();
        void submitParams(HashMap<String, String> params);
        DriverEntity getDriver();
        void sendOrderCommand(String orderCommand);

        void refreshOrderStatus();
        void startDuty();
        void refreshDutyStatus(boolean isOnline);


        OrderListenerEntity getOrderListener();
        DriverEntity getCurrentDriver();
        void reportLocation();
        void startOrderListening();

        void forceStartDuty();

        void startOrderPolling();

        void getLoggedInUser();

        /**
         * This is the counterpart of startOrderPolling. The contract sets no order of calls, so
         * each implementation decides what repeated starts or stops do.
         */
        void stopOrderPolling();


        DriverEntity getLoggedInDriver();

        void goOffDuty();
    }
}
