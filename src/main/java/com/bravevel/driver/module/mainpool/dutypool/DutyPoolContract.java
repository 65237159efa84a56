/*
 * Defines the contract between the duty pool screen and its presenter. View lists what the
 * presenter can push to the screen: driver info, duty state, orders, safety center data, toasts,
 * network state and order notices. It also lets the presenter ask for a Context and whether the
 * app is in the background. Presenter lists the commands the screen can send, such as going on or
 * off duty, handling and ending orders, loading status, timers, polling and heartbeat, plus
 * getters for cached driver, remind and location data.
 */
package com.bravevel.driver.module.mainpool.dutypool;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.ISRealTimeOrderEntity;
import com.bravevel.driver.data.entity.OrderListenerEntity;

import java.util.HashMap;

public interface DutyPoolContract {

    interface View extends IBaseView<Presenter> {

        void showDriverInfo(DriverEntity driverEntity);

        void showOnDuty();

        /**
         * The fragment treats the argument as a status code: 20 shows the end-all button and any
         * other value hides it.
         */
        void updateAllEndVisibility(int visibility);

        void showRealTimeOrder(ISRealTimeOrderEntity isRealTimeOrderEntity);

        void showOffDuty();

        void updateSafeCenter(DriverEntity driverEntity);

        void openOrderPopup(String orderVoId);

        /**
         * In the fragment, 1 means listening for orders and any other value means off duty.
         */
        void updateDutyStatus(int dutyStatus);

        void showToast(String msg);

        void setNetworkDisconnect(boolean isDisconnect);

        void showOrderNotice(String notice);

        void onRemindSetSuccess(String driverOrderUuid);

        void onDutyFailed();

        Context getContext();

        boolean isAppInBackground();
    }

    interface Presenter extends IBasePresenter {
        /**
         * The fragment passes the region adCode and the current latitude and longitude, or 0, 0
         * when it has no location fix.
         */
        void reqOnDuty(int adCode, double lat, double lng);

        void dealNewOrder(String orderUuid);

        void reportDutyStatus(String notice, boolean onDuty,
                              boolean fromController, Integer isVisible, Integer reportType);

        void updateOrderInfo(HashMap<String, String> userInfoBean);

        void setDutyState(boolean dutyState);

        void endDutyOrder(String orderUuid);

        String getDriverOrderUuid();

        void setDriverOrderUuid(String driverOrderUuid);

        String getDriverId();

        void setDriverId(String driverId);

        void updateDutyStatus(String apkDownLoadUrl);

        /**
         * The fragment opens the order popup only when this or isAppointOrderPending returns true.
         */
        boolean isRealTimeOrderPending();

        boolean isAppointOrderPending();

        void loadDutyStatus();

        void refreshDutyStatus();

        void cancelTimer();

        void checkLocation();

        void goOffDuty();

        OrderListenerEntity getRemindSetting();

        DriverEntity getDriverInfo();

        DriverEntity getDriverStatus();

        void stopOrderPush();

        LatLng getCurrentLatLng();

        void startHeartbeat();

        void startOrderPolling();

        void stopOrderPolling();

        void refreshSafeInfo();

        DriverEntity getSafeInfo();
    }
}
