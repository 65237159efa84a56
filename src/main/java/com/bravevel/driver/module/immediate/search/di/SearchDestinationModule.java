/*
 * Supplies the SearchDestinationContract.View it was constructed with; provideView returns that
 * stored reference on every call, and a null there is rejected by the factory that calls it.
 */
package com.bravevel.driver.module.immediate.search.di;

import com.bravevel.driver.module.immediate.search.SearchDestinationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchDestinationModule {
    SearchDestinationContract.View view;
    public SearchDestinationModule(SearchDestinationContract.View view) {
        this.view = view;
    }
    @Provides
    public SearchDestinationContract.View provideView() {
        return this.view;
    }
}
