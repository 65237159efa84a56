/*
 * Wraps BillModule as a Factory, calling the module on every get so the presenter receives the
 * view the module was built with.
 */
package com.bravevel.driver.module.main.mine.wallet.bill.dagger;

import com.bravevel.driver.module.main.mine.wallet.bill.BillContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillModule_ProvideBillContractViewFactory implements Factory<BillContract.View> {
    private final BillModule module;

    public BillModule_ProvideBillContractViewFactory(BillModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BillContract.View get() {
        // A module holding a null view is accepted at construction and fails only here, when a
        // presenter is first built.
        return Preconditions.checkNotNull(
                module.provideBillContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BillContract.View> create(BillModule module) {
        return new BillModule_ProvideBillContractViewFactory(module);
    }
}
