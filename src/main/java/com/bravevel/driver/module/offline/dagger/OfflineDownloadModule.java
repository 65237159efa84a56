/*
 * Dagger module that supplies the view given at construction wherever the download contract view
 * is needed.
 */
package com.bravevel.driver.module.offline.dagger;

import com.bravevel.driver.module.offline.OfflineDownloadContract;

import dagger.Provides;

/**
 * Supplies the fragment itself as the contract view for the presenter.
 */
@dagger.Module
public class OfflineDownloadModule {

    /**
     * Returned as is, so a null here makes the view factory throw.
     */
    private OfflineDownloadContract.View view;

    public OfflineDownloadModule(OfflineDownloadContract.View view) {
        this.view = view;
    }

    @Provides
    public OfflineDownloadContract.View provideView() {
        return view;
    }
}
