/*
 * Defines the two sides of the pass-order detail screen. The View receives driver and order data,
 * secret-number progress and results, route visibility and page-finish calls. The Presenter
 * answers user actions on that order (secret-number requests, confirm, status update, cancel),
 * reloads and refreshes data, reports the current location and starts or stops a timer.
 * Implementations talk to each other only through these methods.
 */
package com.bravevel.driver.module.order.detailpass;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;

public interface DetailPassContract {

    /**
     * Typed on Presenter through IBaseView, so the view can hold its presenter without a cast.
     */
    interface View extends IBaseView<Presenter> {


        void resetSlider();

        void showDriver(DriverEntity driver);

        void showOrder(PoolOrderListEntity order);

        void openCancelPageAndFinish();

        void bindDriver(DriverEntity it);

        void bindOrder(PoolOrderListEntity it);

        void showSecretNumber(String msg);

        void finishPage(boolean enable);

        void showSecretNumberProgress();

        void hideSecretNumberProgress();

        void onOrderFinished();

        void showRoute();

        void hideRoute();

        void dismissDialog();
    }

    /**
     * Several parameters have bare names such as s and s2, so the implementing class has to be
     * read to learn their order and meaning.
     */
    interface Presenter extends IBasePresenter {


        void requestSecretNumber(String orderUuid);

        void requestSecretNumberByType(String driverUuid,int pos);

        void confirmPassOrder(String driverUuid,String mOrderUuid) ;

        void updatePassOrderStatus(String driverUuid, String mOrderUuid,int pos);

        void checkRouteStatus(String s);

        void cancelPassOrder(String s, String s2);

        void refresh();

        void loadPassOrder(String s, String message);

        void refreshSafeInfo();

        LatLng currentLocation();

        void startTimer();

        void stopTimer();

    }

}
