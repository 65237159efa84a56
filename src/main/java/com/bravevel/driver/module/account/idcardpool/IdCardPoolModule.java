/*
 * Holds the view passed at construction and hands out that same instance whenever an
 * IdCardPoolContract.View is requested.
 */
package com.bravevel.driver.module.account.idcardpool;

import dagger.Provides;

@dagger.Module
public class IdCardPoolModule {

    private IdCardPoolContract.View view;


    public IdCardPoolModule(IdCardPoolContract.View view) {
        this.view = view;
    }

    @Provides
    public IdCardPoolContract.View provideView() {
        return view;
    }

}
