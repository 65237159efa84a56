/*
 * Hands the SelectCarContract.View given to the constructor into the graph. provideView returns
 * that same instance on every request, so all consumers share it.
 */
package com.bravevel.driver.module.car.dagger;

import com.bravevel.driver.module.car.SelectCarContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectCarModule {

    private SelectCarContract.View view;

    public SelectCarModule(SelectCarContract.View view) {
        this.view = view;
    }

    @Provides
    SelectCarContract.View provideView() {
        return view;
    }
}
