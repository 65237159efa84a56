/*
 * Pairs the View and Presenter types of this screen. The activity implements View and the
 * presenter implements Presenter, and neither adds methods beyond IBaseView and IBasePresenter.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool.bankinfopool;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

public interface BankInfoPoolContract {

    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {

    }
}
