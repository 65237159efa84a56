/*
 * Holds the view passed to its constructor and returns that same instance whenever the contract
 * view is requested, so the view must not be null or the provider factory will throw.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails.dagger;

import com.bravevel.driver.module.main.mine.wallet.wagesdetails.WagesDetailsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WagesDetailsModule {

    private WagesDetailsContract.View view;

    public WagesDetailsModule(WagesDetailsContract.View view) {
        this.view = view;
    }

    @Provides
    WagesDetailsContract.View provideWagesDetailsContractView() {
        return view;
    }
}
