/*
 * Adapts SearchDestinationModule.provideView to a Factory: create wraps a module, and each get
 * calls provideView anew, throwing NullPointerException if it returns null.
 */
package com.bravevel.driver.module.immediate.search.di;

import com.bravevel.driver.module.immediate.search.SearchDestinationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchDestinationModule_ProvideSearchDestinationContractViewFactory
        implements Factory<SearchDestinationContract.View> {
    private final SearchDestinationModule module;

    public SearchDestinationModule_ProvideSearchDestinationContractViewFactory(
            SearchDestinationModule module) {
        // The assert only runs with assertions enabled; otherwise a null module surfaces later as
        // a NullPointerException in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchDestinationContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchDestinationContract.View> create(SearchDestinationModule module) {
        return new SearchDestinationModule_ProvideSearchDestinationContractViewFactory(module);
    }
}
