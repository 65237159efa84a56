/*
 * Dagger module that hands out the same contract view instance given to its constructor wherever
 * SearchOrderContract.View is needed.
 */
package com.bravevel.driver.module.carpool.search;

import dagger.Provides;

@dagger.Module
public class SearchOrderModule {

    private SearchOrderContract.View view;

    public SearchOrderModule(SearchOrderContract.View view) {
        this.view = view;
    }

    @Provides
    public SearchOrderContract.View providSearchOrderContractView(){
        return view;
    }
}
