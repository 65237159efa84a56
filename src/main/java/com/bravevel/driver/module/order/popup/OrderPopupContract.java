/*
 * Declares the two sides of the order popup screen. View holds the calls a presenter makes to draw
 * an order, the grab countdown, grab success, failure or invalidity, and the panel state.
 * Presenter holds the calls the view makes to start a grab, read the driver position and query
 * order status.
 */
package com.bravevel.driver.module.order.popup;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.OrderVO;

public interface OrderPopupContract {

	interface View extends IBaseView<Presenter>{

		Context getContext();

		void showOrder(OrderVO order, LatLng driverLatLng);

		void onGrabSuccess(String orderUuid, OrderVO order, boolean autoGrab);

		void showGrabFailed(int grabDuration, String message, boolean autoGrab, int resultCode);

		void showOrderInvalid(int countdown, String message);

		void showPanelCollapsed();

		void showPanelExpanded();

		void updateGrabButton(int grabLeftTime, boolean enableGrabAction, boolean autoGrab);

		void closePage();

		/**
		 * In the fragment's implementation, this flag picks the operate code it reports; the close
		 * button passes true.
		 */
		void dismissOrder(boolean manual);

		void showGrabCountdown(int remainTime);
	}

	interface Presenter extends IBasePresenter{
		void setOrderUuid(String orderUuid);

		void enterFailedState(String errorMsg, int state);

		void grabOrder(boolean auto);

		void acceptOrder(boolean auto);

		String getOrderUuid();

		void requestGrab();

		LatLng getDriverLatLng();

		void startGrabTimer();

		void checkGrabResult();

		int getOrderStatus();

		boolean isOrderGrabbed();

		boolean isConfirmed();
	}
}
