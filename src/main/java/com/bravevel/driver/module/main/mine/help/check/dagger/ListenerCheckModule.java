/*
 * Holds the view handed in at construction and returns that same object on every request; a null
 * view is accepted here.
 */
package com.bravevel.driver.module.main.mine.help.check.dagger;

import com.bravevel.driver.module.main.mine.help.check.ListenerCheckContract;

import dagger.Provides;

@dagger.Module
public class ListenerCheckModule {
    private ListenerCheckContract.View view;

    public ListenerCheckModule(ListenerCheckContract.View view) {
        this.view = view;
    }

    @Provides
    ListenerCheckContract.View provideView() {
        return view;
    }
}
