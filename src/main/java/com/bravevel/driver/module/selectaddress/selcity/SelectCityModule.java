/*
 * Dagger module that hands the city-picker view given to its constructor to anything that needs a
 * SelectCityContract.View.
 */
package com.bravevel.driver.module.selectaddress.selcity;

import dagger.Provides;

@dagger.Module
public class SelectCityModule {

    private SelectCityContract.View view;

    public SelectCityModule(SelectCityContract.View view) {
        this.view = view;
    }

    @Provides
    public SelectCityContract.View provideView() {
        return view;
    }
}
