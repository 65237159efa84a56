/*
 * Dagger module that keeps the view given at construction and supplies it as
 * CoupleBackContract.View for the presenter.
 */
package com.bravevel.driver.module.mainpool.minepool.couple;

import dagger.Module;
import dagger.Provides;

@Module
public class CoupleBackModule {
    private CoupleBackContract.View view;

    public CoupleBackModule(CoupleBackContract.View view) {
        this.view = view;
    }

    @Provides
    public CoupleBackContract.View provideView() {
        return view;
    }
}
