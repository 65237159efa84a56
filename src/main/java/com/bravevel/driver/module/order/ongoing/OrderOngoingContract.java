/*
 * Declares the two-way contract for the ongoing-order screen. View lists what the screen can
 * render or trigger, such as progress, titles, addresses, prices, navigation, secret-number
 * progress and page closing. Presenter lists the user actions the screen forwards and the getters
 * the screen reads for the current order, driver, address, position and cost. The presenter also
 * takes location, coordinate and speed updates from AMap navigation. saveState and restoreState
 * pass presenter state through a Bundle so it survives the screen being recreated.
 */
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

public interface OrderOngoingContract {

    interface View extends IBaseView<Presenter> {

        Context getContext();

        boolean isSimulateNavi();

        void showProgress(int value);

        void setButtonEnabled(boolean enabled);

        void showTitle(SpannableStringBuilder builder);

        void showDriver(DriverEntity entity);

        void showAddress(AddressVO entity);

        void showOrder(OrderVO order);

        void onArrivedAtDest(String status, OrderVO order);

        void showArrived(OrderVO order);

        void showMessage(String msg);

        void toggleEmulator();

        void dismissNavigation();

        void startNavigation();

        /**
         * Both arguments are boxed Integers, so an implementation that unboxes them must handle
         * null.
         */
        void showRouteCount(Integer index, Integer total);

        void showPrice(double price);

        void showEndAddress(AddressVO entity);

        void onArrivedAtPickup(OrderVO order);

        void onPassengerGotOn(OrderVO order);

        void showReviseDest(ReviseDestEntity entity);

        void openNavigation();

        void resetSlider();

        void closePage();

        void showSecretNumber(String msg);

        void toggleBreak();

        void showSecretNumberProgress();

        void playOngoingNotice();

        void hideSecretNumberProgress();

    }

    interface Presenter extends IBasePresenter {

        void saveState(Bundle outState);

        void restoreState(Bundle savedInstanceState);

        void onStartClick();

        void depart();

        void startLateBilling();

        void passengerGetOn();

        void arrive();

        void refresh();

        void onArrive();

        void onComplete();

        void handleMessage(String message);

        void answerReviseDest(String operate, boolean accept);

        /**
         * The timestamps are boxed Longs, so unboxing a null argument in an implementation would
         * throw a NullPointerException.
         */
        void startWaitTimer(Long waitTimestamp, Long lateTimestamp);

        void refreshOrder(boolean isOrderDetail);

        String getBusiUuid();

        String getOrderUuid();

        DriverEntity getDriver();

        AddressVO getAddress();

        LatLng getLatLng();

        OrderCostEntity getCost();

        OrderVO getOrder();

        String getPassengerPhone();

        boolean isArrived();

        boolean shouldShowAnonymousNotice();

        /**
         * The final modifier on an interface parameter does not bind implementations, which may
         * declare the parameter either way.
         */
        void requestSecretNumber(final String api);

        void onError(Throwable t);

        boolean isNavigating();

        void setNavigating(boolean isNavigating);

        void onNaviLocationUpdate(AMapNaviLocation location);

        void onNaviLatLngUpdate(NaviLatLng naviLatLng);

        void onSpeedChanged(double v);
    }
}
