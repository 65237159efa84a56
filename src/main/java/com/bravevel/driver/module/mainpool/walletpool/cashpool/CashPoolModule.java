/*
 * Dagger module that holds the view handed in by the fragment and supplies it wherever
 * CashPoolContract.View is injected.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import dagger.Provides;

@dagger.Module
public class CashPoolModule {

    private CashPoolContract.View view;

    public CashPoolModule(CashPoolContract.View view) {
        this.view = view;
    }

    @Provides
    public CashPoolContract.View provideView() {
        return view;
    }

}
