/*
 * Holds the view passed to the constructor and hands it to the graph through provideView; a null
 * view is rejected when the factory asks for it.
 */
package com.bravevel.driver.module.main.mine.wallet.dagger;

import com.bravevel.driver.module.main.mine.wallet.MyWalletContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyWalletModule {

    private MyWalletContract.View view;

    public MyWalletModule( MyWalletContract.View view) {
        this.view = view;
    }

    @Provides
    MyWalletContract.View provideView(){
        return view;
    }
}
