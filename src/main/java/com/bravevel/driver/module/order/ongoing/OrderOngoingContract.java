package com.bravevel.driver.module.order.ongoing;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.OrderCostEntity;
import com.bravevel.driver.data.entity.ReviseDestEntity;
import com.bravevel.driver.module.vo.AddressVO;
import com.bravevel.driver.module.vo.OrderVO;

/**
 * Connects the ongoing-order screen and its presenter. The view renders what it is given, and the
 * presenter answers clicks and exposes the order, driver, address and cost.
 */
public interface OrderOngoingContract {

    /**
     * The presenter calls these to update the screen.
     */
    interface View extends IBaseView<Presenter> {

        Context getContext();

        boolean isSimulateNavi();

        void showProgress(int value);

        void setButtonEnabled(boolean enabled);

        void showTitle(SpannableStringBuilder builder);

        void showDriver(DriverEntity entity);

        void showAddress(AddressVO entity);

        void showOrder(OrderVO order);

        void showStatus(String status, OrderVO order);

        void showArrived(OrderVO order);

        void showMessage(String msg);

        void finishPage();

        void startNavigation();

        void dismissNavigation();

        void showRouteCount(Integer index, Integer total);

        void showSpeed(double speed);

        void showEndAddress(AddressVO entity);

        void showCancelDialog(OrderVO order);

        void showOrderDetail(OrderVO order);

        void showReviseDest(ReviseDestEntity entity);

        void hideDialog();

        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showRefresh();

        void showMap();

        void playOngoingNotice();

        void hideMap();

    }

    interface Presenter extends IBasePresenter {

        /**
         * restoreState must read back whatever saveState writes into the Bundle, under the same
         * keys.
         */
        void saveState(Bundle outState);

        void restoreState(Bundle savedInstanceState);

        /**
         * Click handlers, one for each action the screen offers.
         */
        void onStartClick();

        void onNavigateClick();

        void onPhoneClick();

        void onTrafficClick();

        void onLocationClick();

        void refresh();

        void onArrive();

        void onComplete();

        void handleMessage(String message);

        void updateStatus(String status, boolean arrived);

        void updateRouteIds(Long current, Long next);

        void setDriving(boolean driving);

        String getPhone();

        String getStatusText();

        DriverEntity getDriver();

        AddressVO getAddress();

        LatLng getLatLng();

        OrderCostEntity getCost();

        OrderVO getOrder();

        String getOrderId();

        boolean isArrived();

        boolean isOnline();

        void onAddressSelected(final String api);

        void onError(Throwable t);

        /**
         * isNavigating and setNavigating read and write the same flag.
         */
        boolean isNavigating();

        void setNavigating(boolean isNavigating);

        /**
         * Callbacks fed by the AMap navigation SDK with location fixes, coordinate updates and
         * speed changes.
         */
        void onNaviLocationUpdate(AMapNaviLocation location);

        void onNaviLatLngUpdate(NaviLatLng naviLatLng);

        void onSpeedChanged(double v);
    }
}
