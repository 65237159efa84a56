/*
 * Supplies the activity to the component as WagesPoolContract.View, returning on every call the
 * same instance given to the constructor.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool;

import dagger.Provides;

@dagger.Module
public class WagesPoolModule {

    private WagesPoolContract.View view;

    public WagesPoolModule(WagesPoolContract.View view) {
        this.view = view;
    }

    @Provides
    public WagesPoolContract.View provideView() {
        return view;
    }

}
