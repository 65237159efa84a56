/*
 * Keeps the MineContract.View given at construction and returns that same object from provideView.
 * provideView is package-private, which is enough for its factory in the same package.
 */
package com.bravevel.driver.module.main.mine.dagger;

import com.bravevel.driver.module.main.mine.MineContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {

    private MineContract.View view;

    public MineModule(MineContract.View view) {
        this.view = view;
    }

    @Provides
    MineContract.View provideView() {
        return view;
    }
}
