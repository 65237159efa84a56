/*
 * Pairs the ID-card screen's view and presenter. The presenter receives a name and a number, or a
 * number alone, for verification; the view accepts card data to display and a boolean flag.
 */
package com.bravevel.driver.module.account.idcard;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

public interface IdCardContract {

    interface View extends IBaseView<Presenter> {

        public void showIdCardInfo(String name, String card);

        public void setTranslucentFlag(boolean enable);

    }

    interface Presenter extends IBasePresenter {

        public void verifyIdCardWithName(String name, String number);

        public void verifyIdCard(String number);

    }

}
