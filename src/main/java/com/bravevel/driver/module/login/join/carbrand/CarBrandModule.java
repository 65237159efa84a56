/*
 * Supplies the CarBrandContract.View to the injection graph by holding the instance passed to its
 * constructor and returning it from provideView.
 */
package com.bravevel.driver.module.login.join.carbrand;

import dagger.Provides;

@dagger.Module
public class CarBrandModule {

    private CarBrandContract.View view;

    public CarBrandModule(CarBrandContract.View view) {
        this.view = view;
    }

    @Provides
    public CarBrandContract.View provideView() {
        return this.view;
    }
}
