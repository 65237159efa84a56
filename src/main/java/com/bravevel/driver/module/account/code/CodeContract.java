/*
 * Defines the verification-code screen contract: the presenter sends, checks and submits codes,
 * and the view shows the notice and the countdown, clears the input and reacts to verification.
 */
package com.bravevel.driver.module.account.code;

import android.content.Context;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

public interface CodeContract {
    interface Presenter extends IBasePresenter {
        void sendCode(String phone);

        void checkCode(String phone, String code);

        void submitCode(String phone, String code, String idCard);
    }

    interface View extends IBaseView<Presenter> {
        void showNotice();

        /**
         * A value of 0 or less means resending is allowed again.
         */
        void showCountdown(int t);

        /**
         * Receives the verified code so it can be passed on to the next screen.
         */
        void onCodeVerified(String code);

        void clearCodeInput();

        Context getContext();
    }
}
