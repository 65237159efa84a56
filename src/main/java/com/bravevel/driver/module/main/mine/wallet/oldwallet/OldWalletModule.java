/*
 * Hands the view given to its constructor to the graph; a null view surfaces as
 * NullPointerException when the factory asks for it.
 */
package com.bravevel.driver.module.main.mine.wallet.oldwallet;

import dagger.Module;
import dagger.Provides;

@Module
public class OldWalletModule {
    public OldWalletContract.View view;

    public OldWalletModule(OldWalletContract.View view) {
        this.view = view;
    }

    @Provides
    OldWalletContract.View provideView(){
        return view;
    }
}
