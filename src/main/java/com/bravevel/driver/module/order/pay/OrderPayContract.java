/*
 * Declares how the order payment screen and its presenter talk to each other. The view shows pay
 * types, the balance, errors and a WeChat payment. The presenter loads pay types, records the
 * chosen one, checks the balance, and submits, requests or cancels payment.
 */
package com.bravevel.driver.module.order.pay;

import android.content.Context;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.PayTypeEntity;
import com.bravevel.driver.data.entity.WxpayInfo;

import java.util.List;

public interface OrderPayContract {

    interface View extends IBaseView<Presenter> {

        Context getContext();

        void showError(String error);

        void dismissLoading();

        void finishPage();

        void showPayTypes(List<PayTypeEntity> list);

        void showBalance(double balance);

        /**
         * Receives the WeChat payment details needed to start that payment.
         */
        void startWxpay(WxpayInfo info);
    }

    interface Presenter extends IBasePresenter {

        void loadPayTypes();

        /**
         * Stores the chosen pay type, which getPayType returns.
         */
        void setPayType(String type);

        String getPayType();

        void submitPay();

        boolean checkBalance();

        void requestPay(String type);

        void cancelPay();
    }
}
