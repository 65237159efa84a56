/*
 * Exposes CarBrandModule.provideView as a Factory: get delegates to provideView, which throws a
 * NullPointerException with a message if the module returns null. The static create builds one
 * from a module, and the constructor asserts a non-null module when assertions are enabled.
 */
package com.bravevel.driver.module.login.join.carbrand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarBrandModule_ProvideCarBrandContractViewFactory implements Factory<CarBrandContract.View> {
    private final CarBrandModule module;

    public CarBrandModule_ProvideCarBrandContractViewFactory(CarBrandModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CarBrandContract.View get() {
        return provideView();
    }

    public CarBrandContract.View provideView() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CarBrandContract.View> create(CarBrandModule module) {
        return new CarBrandModule_ProvideCarBrandContractViewFactory(module);
    }
}
