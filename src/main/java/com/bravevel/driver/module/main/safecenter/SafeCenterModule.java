/*
 * Holds the safety-center view passed at construction and returns it to the component as the
 * contract's View.
 */
package com.bravevel.driver.module.main.safecenter;

import dagger.Provides;

@dagger.Module
public class SafeCenterModule {

    private SafeCenterContract.View view;

    public SafeCenterModule(SafeCenterContract.View view) {
        this.view = view;
    }

    @Provides
    public SafeCenterContract.View provideView() {
        return view;
    }
}
