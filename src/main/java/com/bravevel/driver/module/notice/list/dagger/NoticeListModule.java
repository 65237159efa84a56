/*
 * Holds the notice list view given at construction and offers it to the injection graph; null is
 * not checked here but is rejected when the provider factory calls provideView.
 */
package com.bravevel.driver.module.notice.list.dagger;

import com.bravevel.driver.module.notice.list.NoticeListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeListModule {
    private NoticeListContract.View view;

    public NoticeListModule(NoticeListContract.View view) {
        this.view = view;
    }

    @Provides
    NoticeListContract.View provideView() {
        return this.view;
    }
}
