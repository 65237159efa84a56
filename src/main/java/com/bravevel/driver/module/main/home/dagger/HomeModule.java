/*
 * Keeps the HomeContract.View given to its constructor and returns that same object from
 * provideView for every request.
 */
package com.bravevel.driver.module.main.home.dagger;

import com.bravevel.driver.module.main.home.HomeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    private HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @Provides
    public HomeContract.View provideView() {
        return view;
    }

}
