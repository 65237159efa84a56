/*
 * Dagger module that supplies the ListPassContract.View it was constructed with, so the presenter
 * can be built around that view.
 */
package com.bravevel.driver.module.order.listpass;

import dagger.Provides;

@dagger.Module
public class ListPassMocule {

    private ListPassContract.View view;

    public ListPassMocule(ListPassContract.View view){
        this.view = view;
    }

    @Provides
    public ListPassContract.View provideView(){
        return view;
    }
}
