/*
 * Pairs the new-password screen with its presenter: the view receives the reset result, while the
 * presenter takes the form data, exposes the stored driver info and can drop its view.
 */
package com.bravevel.driver.module.account.newpwd;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DriverEntity;

public interface NewPwdContract {

    interface View extends IBaseView<Presenter>{

        void onResetSuccess(boolean success, boolean firstLogin);
    }

    interface Presenter extends IBasePresenter{

        /**
         * NewPwdActivity passes phone, code, ID card and the trimmed new password in this order.
         */
        void submitPwd(String phone,String code,String idCard,String pwd);

        DriverEntity getUserInfo();
        void detachView();
    }

}
