/*
 * Wraps CarpoolModule as a Factory of CarpoolContract.View; each get asks the module for the view
 * it holds.
 */
package com.bravevel.driver.module.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolModule_ProvidCarpoolContractViewFactory implements Factory<CarpoolContract.View> {
    private final CarpoolModule module;

    public CarpoolModule_ProvidCarpoolContractViewFactory(CarpoolModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CarpoolContract.View get() {
        return this.provideView();
    }

    public CarpoolContract.View provideView() {
        // If the module returns null, this throws NullPointerException with the message instead of
        // passing null on to the presenter.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CarpoolContract.View> create(CarpoolModule module) {
        return new CarpoolModule_ProvidCarpoolContractViewFactory(module);
    }
}
