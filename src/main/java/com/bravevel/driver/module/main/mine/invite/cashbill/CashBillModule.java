/*
 * Supplies the CashBillContract.View given to its constructor, so the component can pass the
 * fragment into CashBillPresenter's constructor.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import dagger.Provides;

@dagger.Module
public class CashBillModule {
    private CashBillContract.View view;

    public CashBillModule(CashBillContract.View view){
        this.view = view;
    }
    @Provides
    public CashBillContract.View provideView(){
        return this.view;
    }
}
