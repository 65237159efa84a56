/*
 * Supplies the navigation view to the graph by asking the given NavigateModule each time get() is
 * called. create() builds the same factory as the constructor does.
 */
package com.bravevel.driver.module.immediate.navigate.di;

import com.bravevel.driver.module.immediate.navigate.NavigateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class NavigateModule_ProvideNavigateContractViewFactory implements Factory<NavigateContract.View> {
    private final NavigateModule module;

    public NavigateModule_ProvideNavigateContractViewFactory(NavigateModule module) {

        assert module != null;

        this.module = module;
    }

    @Override
    public NavigateContract.View get() {
        // A null view from the module is turned into a NullPointerException, so the presenter is
        // never built with a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NavigateContract.View> create(NavigateModule module) {
        return new NavigateModule_ProvideNavigateContractViewFactory(module);
    }
}
