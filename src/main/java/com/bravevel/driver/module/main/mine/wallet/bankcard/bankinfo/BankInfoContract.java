/*
 * Pairs the view and presenter roles of the bank info screen; neither adds methods to its base
 * interface, and the activity and BankInfoPresenter implement them.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard.bankinfo;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

public interface BankInfoContract {
    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {

    }

}
