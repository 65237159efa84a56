/*
 * Dagger module that supplies the view given at construction wherever the list contract view is
 * needed.
 */
package com.bravevel.driver.module.offline.dagger;

import com.bravevel.driver.module.offline.OfflineListContract;

import dagger.Provides;

/**
 * Supplies the fragment itself as the contract view for the presenter.
 */
@dagger.Module
public class OfflineListModule {

    /**
     * Returned as is, so a null here makes the view factory throw.
     */
    private OfflineListContract.View view;

    public OfflineListModule(OfflineListContract.View view) {
        this.view = view;
    }

    @Provides
    public OfflineListContract.View provideView() {
        return view;
    }
}
