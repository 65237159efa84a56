/*
 * Hands the view given to the constructor to the graph. provideView returns that same instance on
 * each call.
 */
package com.bravevel.driver.module.mainpool.minepool.wagesdetailpool;

import dagger.Module;
import dagger.Provides;

@Module
public class WagesDetailPoolModule {

    private WagesDetailPoolContract.View view;

    public WagesDetailPoolModule(WagesDetailPoolContract.View view) {
        this.view = view;
    }

    @Provides
    public WagesDetailPoolContract.View provideView() {
        return this.view;
    }
}
