/*
 * Declares both sides of the carpool screen. Presenter covers pools, socket subscription, booking
 * and duty state, order selection, location updates and the current view type. View covers showing
 * and updating driver, address pool and area data, plus notices, messages, warnings, loading and
 * the active MainViewType. Through IBaseView, the View is typed to this Presenter.
 */
package com.bravevel.driver.module.carpool;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.module.vo.AddressPoolVO;
import com.bravevel.driver.module.vo.AreaVO;

import java.util.List;

public interface CarpoolContract {

    interface Presenter extends IBasePresenter {

        void loadPools();

        void subscribeSocket();

        void unsubscribeSocket();

        void setBookingOn();

        void changeSelectedIndex(int selectedIndex);

        void loadOrderList();

        void setOnDuty(boolean on);

        void setOrderId(long orderId);

        /**
         * switchViewType and getViewType on the presenter pair with showView on the view, all
         * using MainViewType.
         */
        void switchViewType(MainViewType viewType);

        void showOrderDetail();

        void startLocationUpdates();

        void setBookingOff();

        boolean isOnline();

        void clearCache();

        /**
         * getAreas and getCurrentAreaIndex are queries that return state, unlike the void commands
         * above them.
         */
        List<AreaVO> getAreas();

        int getCurrentAreaIndex();

        MainViewType getViewType();
    }

    interface View extends IBaseView<Presenter> {

        void setLoadingVisible(boolean visible);

        void showDriverInfo(DriverEntity driver);

        void updateDriverInfo(DriverEntity driver);

        /**
         * Driver, address pool and area each have separate show and update calls, leaving first
         * display and later refresh as distinct steps.
         */
        void showAddressPool(AddressPoolVO addressPool);

        void updateAddressPool(AddressPoolVO addressPool);

        void showArea(AreaVO area);

        void updateArea(AreaVO area);

        void showNotice(String notice);

        void showOrderId(long orderId);

        void hideLoading();

        void showErrorMessage(String message);

        void showMessage(String message);

        void showWarning(String warning);

        void showView(MainViewType viewType);
    }
}
