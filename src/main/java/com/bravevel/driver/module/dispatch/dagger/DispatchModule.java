/*
 * Supplies the DispatchContract.View given to its constructor, so every request for the view in
 * this graph returns that same instance.
 */
package com.bravevel.driver.module.dispatch.dagger;

import com.bravevel.driver.module.dispatch.DispatchContract;

import dagger.Provides;

@dagger.Module
public class DispatchModule {

    private DispatchContract.View view;

    public DispatchModule(DispatchContract.View view) {
        this.view = view;
    }

    @Provides
    DispatchContract.View provideView() {
        return view;
    }
}
