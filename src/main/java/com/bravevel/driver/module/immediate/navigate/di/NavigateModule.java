/*
 * Holds the navigation screen's view that is passed in at construction, and returns that same
 * instance whenever the graph asks for a NavigateContract.View.
 */
package com.bravevel.driver.module.immediate.navigate.di;

import com.bravevel.driver.module.immediate.navigate.NavigateContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NavigateModule {
    NavigateContract.View view;
    public NavigateModule(NavigateContract.View view) {
        this.view = view;
    }
    @Provides
    public NavigateContract.View provideView(){
        return this.view;
    }
}
