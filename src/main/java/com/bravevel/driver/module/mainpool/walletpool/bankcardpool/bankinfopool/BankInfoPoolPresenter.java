/*
 * Presenter for this screen. It only stores the View it is constructed with. Its @Inject
 * constructor lets BankInfoPoolPresenter_Factory build it from the module's view.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool.bankinfopool;

import com.bravevel.driver.common.BasePresenter;

import javax.inject.Inject;

public class BankInfoPoolPresenter extends BasePresenter implements BankInfoPoolContract.Presenter{

    private BankInfoPoolContract.View view;

    @Inject
    public BankInfoPoolPresenter(BankInfoPoolContract.View view) {
        this.view = view;
    }
}
