/*
 * Dagger module that supplies the view object given at construction wherever a
 * DetailRouteContract.View is required; each call returns that same object.
 */
package com.bravevel.driver.module.carpool.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailRouteModule {

    private DetailRouteContract.View view;


    public DetailRouteModule(DetailRouteContract.View view) {
        this.view = view;
    }


    @Provides
    public DetailRouteContract.View providDetailRouteContractView() {
        return view;
    }
}
