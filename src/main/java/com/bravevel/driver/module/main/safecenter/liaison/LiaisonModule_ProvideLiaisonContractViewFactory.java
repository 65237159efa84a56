/*
 * Factory that asks LiaisonModule for the view on each get() and throws NullPointerException if
 * the module returns null. The constructor's assert on module runs only when assertions are
 * enabled.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 紧急联系人
 */
public final class LiaisonModule_ProvideLiaisonContractViewFactory
        implements Factory<LiaisonContract.View> {
    private final LiaisonModule module;

    public LiaisonModule_ProvideLiaisonContractViewFactory(LiaisonModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiaisonContract.View get() {
        return Preconditions.checkNotNull(
                module.provideLiaisonContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiaisonContract.View> create(LiaisonModule module) {
        return new LiaisonModule_ProvideLiaisonContractViewFactory(module);
    }
}
