/*
 * Dagger module that hands out the View given at construction, which is the fragment itself.
 */
package com.bravevel.driver.module.order.poolnewlist;

import dagger.Module;
import dagger.Provides;

@Module
public class PoolNewModule {

    private PoolNewContract.View view;

    public PoolNewModule(PoolNewContract.View view) {
        this.view = view;
    }

    @Provides
    public PoolNewContract.View provideView() {
        return view;
    }
}
