/*
 * Carries the home pool view given at construction and hands it to the object graph as the
 * contract's View.
 */
package com.bravevel.driver.module.mainpool.homepool;

import dagger.Module;
import dagger.Provides;

@Module
public class HomePoolModule {

    private HomePoolContract.View view;

    public HomePoolModule(HomePoolContract.View view) {
        this.view = view;
    }

    @Provides
    public HomePoolContract.View provideView() {
        return view;
    }

}
