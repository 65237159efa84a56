/*
 * Defines the two sides of the pool popup screen. View holds the display operations: countdowns,
 * pool order lists and empty state, order details and map position, dialogs, notices, toasts,
 * loading and button state. Presenter holds the order actions (accept, submit, report, cancel,
 * status update), the current order uuid and number, and the listening and online switches.
 */
package com.bravevel.driver.module.order.popupzx;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.module.vo.OrderVO;

public interface PoolPopupContract {
    /**
     * View is parameterized with this contract's Presenter, so an implementation is bound to this
     * screen's presenter type rather than to any presenter.
     */
    interface View extends IBaseView<Presenter> {
        void closePopup();

        void showCountdown(int countdown);

        void hideCountdown();

        void showPoolOrders(PoolOrderListEntity poolOrderListEntity);

        void showEmptyState();

        void dismissPopup();

        void showOrderDialog(String msg, OrderVO orderVO, boolean needResult);

        void showStatusText(int status, String text);

        void showOrderOnMap(OrderVO orderVO, LatLng currentLatLng);

        void showOrderInfo(int type, String orderNo, boolean showMarkerNo, int orderNumber);

        void setButtonState(int type, boolean canDo, boolean accept);

        void showDialogMessage(int type, String msg);

        void showNotice(int type, String msg);

        void showLoading();

        void showToast(String msg);

        void setLoading(boolean b);

        void onOrderTimeout();


        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        int getCountdown();

        void startNavigation();

        void release();

        void setListening(boolean b);

        LatLng getCurrentLocation();

        void cancelOrder(String currentOrderUuid);

        String getOrderUuid();

        void setOrderUuid(String orderUuid);

        String getOrderNo();

        void refreshData();

        void updateOrderStatus(String orderUuid, int status);

        void acceptOrder(String currentOrderUuid);

        void submitOrder(String orderUuid, String amount);

        void reportOrder(String orderUuid, String reason);

        void setOnline(boolean isOn);

        String getPickupAddress();

        boolean isOnDuty();

        boolean isAccepted();

        boolean isOrderValid();
    }
}
