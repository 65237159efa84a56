/*
 * Supplies the withdrawal-details view, fixed at construction, to the component. The constructor
 * accepts null, which only fails later when the factory's get() rejects it.
 */
package com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;

import dagger.Provides;

@dagger.Module
public class WithdrawDetailsModule {
    private WithdrawDetailsContract.View view;

    public WithdrawDetailsModule(WithdrawDetailsContract.View view) {
        this.view = view;
    }

    @Provides
    WithdrawDetailsContract.View provideView() {
        return view;
    }
}
