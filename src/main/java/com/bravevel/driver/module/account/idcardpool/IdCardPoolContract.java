/*
 * Pairs the presenter and view of the ID card pool screen. The presenter loads a driver's record
 * by uuid and checks a name and ID number, and the view shows a loaded record and is told when
 * checking completes.
 */
package com.bravevel.driver.module.account.idcardpool;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

public interface IdCardPoolContract {

    interface Presenter extends IBasePresenter {
        /**
         * 查询司机身份证
         */
        void findDriverMsg(String driverUuid);

        /**
         * 身份证校验
         */
        void checkDriverIdCard(String driverName, String idCard);
    }

    interface View extends IBaseView<Presenter> {

        /**
         * 验证完成
         */
        void setTranslucentFlag(boolean isTranslucent);

        /**
         * 展示司机信息，身份证
         */
        void showDriverMsg(String driverName, String idCard);
    }
}
