/*
 * Hands the view given at construction to the graph as IdentifyContract.View.
 */
package com.bravevel.driver.module.account.identity.dagger;

import com.bravevel.driver.module.account.identity.IdentifyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class IdentifyModule {

    IdentifyContract.View view;

    public IdentifyModule(IdentifyContract.View view) {
        this.view = view;
    }

    @Provides
    public IdentifyContract.View provideView() {
        return view;
    }
}
