/*
 * Pairs the login screen's view with its presenter. The view reports errors, blocked or unverified
 * accounts, upgrade info and where to go after login, while the presenter performs the two kinds
 * of login, the upgrade check and the saved-phone storage.
 */
package com.bravevel.driver.module.login;

import android.content.Context;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.UpgradeEntity;

public interface LoginContract {

    interface View extends IBaseView<Presenter> {

        void showError(int errorCode, String errorMsg);

        Context getContext();

        void togglePasswordVisible(boolean visible);

        void clearPassword();

        void closeActivity();

        /**
         * 获取软件更新信息回调
         *
         * @param info
         */
        void showUpgradeDialog(UpgradeEntity info);

        void showAccountBlocked(String message);

        void showAccountVerify(String phone);

        void navigateAfterLogin(boolean isChangeAccount, String role);

    }

    interface Presenter extends IBasePresenter {

        /**
         * LoginFragment passes isMd5 true and type 1 here, and passes isMd5 true with 4 as
         * exchangeType to loginCarpool.
         */
        void loginDriver(String phone, String pwd, boolean isMd5, int type);

        void loginCarpool(String username, String password, boolean isMd5, int exchangeType);

        String getSavedPhone();

        void saveAccount(String phone);

        void checkUpgrade(String version);


    }

}
