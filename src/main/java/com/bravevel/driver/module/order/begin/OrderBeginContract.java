/*
 * Defines the view and presenter pair for the screen before departure. The presenter holds the
 * order and passenger phone, starts the trip to the passenger, requests a privacy number and loads
 * driver info for the safety center. The view receives each of these outcomes through its
 * callbacks.
 */
package com.bravevel.driver.module.order.begin;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.module.vo.OrderVO;

/**
 * 功能:待出发（去接乘客）界面
 */
public interface OrderBeginContract {

    interface View extends IBaseView<Presenter> {

        // 显示订单信息
        void showOrderInfo(OrderVO order);

        // 出发去接乘客成功
        void onPickUpSuccess(String orderUuid, OrderVO order);

        // 出发去接乘客失败
        void onPickUpFail();

        // 订单已转给其他司机
        void showDistributeNotice(String notice);

        // 隐私号码获取中
        void showSecretPhoneLoading();

        /**
         * Paired with showSecretPhoneLoading and called when the privacy number request ends.
         */
        void hideSecretPhoneLoading();

        // 隐私号码获取成功
        void onSecretNumberLoaded(String secretNo);

        // 安全中心的司机信息
        void showDriverInfo(DriverEntity entity);
    }

    interface Presenter extends IBasePresenter {

        String getPassengerPhone();

        OrderVO getOrder();

        void loadOrderDetail(boolean refresh);

        // 出发去接乘客
        void pickUpPassenger();

        void onError(Throwable throwable);

        // 虚拟号订单是否第一次显示
        boolean saveAnonymousOrder();

        /**
         * The fragment passes the phone hide keep time read from the system config.
         */
        void requestSecretPhone(String phoneHideKeepTime);

        DriverEntity getDriverInfo();

        void loadSafeUserInfo();
    }
}
