/*
 * Holds the view passed to its constructor and hands that same instance to the injector through
 * provideView.
 */
package com.bravevel.driver.module.mainpool.minepool;

import dagger.Module;
import dagger.Provides;

@Module
public class MinePoolModule {

    private MinePoolContract.View view;

    public MinePoolModule(MinePoolContract.View view) {
        this.view = view;
    }


    @Provides
    public MinePoolContract.View provideView() {
        return view;
    }
}
