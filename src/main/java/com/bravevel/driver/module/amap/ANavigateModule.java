/*
 * Keeps the view passed to its constructor and returns that same instance every time the graph
 * asks for it.
 */
package com.bravevel.driver.module.amap;

import dagger.Provides;

/**
 * Supplies the fragment itself as the contract view for the presenter.
 */
@dagger.Module
public class ANavigateModule {

    private ANavigateContract.View view;

    public ANavigateModule(ANavigateContract.View view) {
        this.view = view;
    }

    @Provides
    public ANavigateContract.View provideView() {
        return view;
    }
}
