/*
 * Dagger factory that supplies the city-picker view. Each get call asks SelectCityModule for the
 * view and rejects a null result.
 */
package com.bravevel.driver.module.selectaddress.selcity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCityModule_ProvidSelectCityContractViewFactory
        implements Factory<SelectCityContract.View> {
    private final SelectCityModule module;
    @Override
    public SelectCityContract.View get() {
        return provideView();
    }
    public SelectCityModule_ProvidSelectCityContractViewFactory(SelectCityModule module) {
        // This null check runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public SelectCityContract.View provideView() {
        // If the module returns null, this throws NullPointerException with the message below
        // instead of injecting null.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectCityContract.View> create(SelectCityModule module) {
        return new SelectCityModule_ProvidSelectCityContractViewFactory(module);
    }
}
