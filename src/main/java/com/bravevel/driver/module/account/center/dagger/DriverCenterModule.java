/*
 * Dagger module that supplies the driver centre view it was constructed with, so the presenter can
 * receive it.
 */
package com.bravevel.driver.module.account.center.dagger;

import com.bravevel.driver.module.account.center.DriverCenterContract;

import dagger.Module;
import dagger.Provides;

/**
 * 车主中心
 */
@Module
public class DriverCenterModule {
    private DriverCenterContract.View view;

    public DriverCenterModule(DriverCenterContract.View view) {
        // May be null. The generated factory then fails when the view is requested.
        this.view = view;
    }

    @Provides
    DriverCenterContract.View provideDriverCenterContractView() {
        return view;
    }
}
