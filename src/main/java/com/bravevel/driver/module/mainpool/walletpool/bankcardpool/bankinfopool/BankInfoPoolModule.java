/*
 * Holds the View passed in at construction and hands it to Dagger as BankInfoPoolContract.View.
 * The activity passes itself, so the presenter ends up holding the activity.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool.bankinfopool;

import dagger.Provides;

@dagger.Module
public class BankInfoPoolModule {
    private BankInfoPoolContract.View view;

    public BankInfoPoolModule(BankInfoPoolContract.View view) {
        this.view = view;
    }
    /**
     * Returns the same stored instance on every call.
     */
    @Provides
    public BankInfoPoolContract.View provideView() {
        return view;
    }
}
