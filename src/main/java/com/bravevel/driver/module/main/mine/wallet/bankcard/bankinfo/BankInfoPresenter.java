/*
 * Presenter for the bank info screen; it keeps the view it is constructed with and defines no
 * behaviour beyond BasePresenter.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard.bankinfo;

import com.bravevel.driver.common.BasePresenter;

import javax.inject.Inject;

public class BankInfoPresenter extends BasePresenter implements BankInfoContract.Presenter {
    private BankInfoContract.View view;

    @Inject
    public BankInfoPresenter(BankInfoContract.View view){
        this.view=view;
    }
}
