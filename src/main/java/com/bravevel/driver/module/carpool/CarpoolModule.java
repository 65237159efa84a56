/*
 * Supplies the contract view the fragment passes in, so the presenter can be built with it.
 */
package com.bravevel.driver.module.carpool;

import dagger.Module;
import dagger.Provides;

@Module
public class CarpoolModule {
    private CarpoolContract.View view;

    public CarpoolModule(CarpoolContract.View view) {
        this.view = view;
    }

    @Provides
    public CarpoolContract.View provideView() {
        return view;
    }
}
