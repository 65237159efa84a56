/*
 * Holds the screen's view passed in at construction and supplies it to the graph as
 * WalletPoolContract.View.
 */
package com.bravevel.driver.module.mainpool.walletpool;

import dagger.Module;
import dagger.Provides;

@Module
public class WalletPoolModule {
    private WalletPoolContract.View view;

    public WalletPoolModule(WalletPoolContract.View view) {
        this.view = view;
    }

    @Provides
    public WalletPoolContract.View provideView() {
        return view;
    }

}
