/*
 * Dagger factory for the module's view binding. Each get() calls provideView and throws
 * NullPointerException with the given message if the result is null, so a missing view fails here
 * rather than inside the presenter.
 */
package com.bravevel.driver.module.mainpool.minepool.couple;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoupleBackModule_ProvidCoupleBackContractViewFactory implements Factory<CoupleBackContract.View> {
    private final CoupleBackModule module;

    public CoupleBackModule_ProvidCoupleBackContractViewFactory(CoupleBackModule module) {
        // This check runs only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public CoupleBackContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CoupleBackContract.View> create(CoupleBackModule module) {
        return new CoupleBackModule_ProvidCoupleBackContractViewFactory(module);
    }
}
