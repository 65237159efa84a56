/*
 * Dagger module that holds the history view given at construction and provides it to the
 * component.
 */
package com.bravevel.driver.module.mainpool.minepool.couple.history;

import dagger.Provides;

@dagger.Module
public class CoupleHistoryModule {
    private CoupleHistoryContract.View view;

    public CoupleHistoryModule(CoupleHistoryContract.View view) {
        this.view = view;
    }

    @Provides
    public CoupleHistoryContract.View provideView() {
        return this.view;
    }
}
