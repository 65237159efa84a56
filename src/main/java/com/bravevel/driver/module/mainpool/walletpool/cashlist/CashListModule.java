/*
 * Dagger module that supplies the view given to its constructor wherever CashListContract.View is
 * needed, which lets the fragment pass itself in.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import dagger.Module;
import dagger.Provides;

@Module
public class CashListModule {

    private CashListContract.View view;

    public CashListModule(CashListContract.View view) {
        this.view = view;
    }

    @Provides
    public CashListContract.View providCashListContractView() {
        return view;
    }
}
