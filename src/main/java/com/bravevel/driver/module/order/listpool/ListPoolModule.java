/*
 * Dagger module that hands the fragment, given at construction, to the graph as
 * ListPoolContract.View.
 */
package com.bravevel.driver.module.order.listpool;

import dagger.Provides;

@dagger.Module
public class ListPoolModule {

    private ListPoolContract.View view;

    public ListPoolModule(ListPoolContract.View view) {
        this.view = view;
    }

    @Provides
    public ListPoolContract.View providListPoolContractView() {
        return view;
    }

}
