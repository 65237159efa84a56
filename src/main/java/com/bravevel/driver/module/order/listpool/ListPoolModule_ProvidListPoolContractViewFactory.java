/*
 * Factory that supplies ListPoolContract.View by calling the module's provider method on every
 * get(). The module is fixed at construction. A null view from the module is rejected by
 * checkNotNull with a NullPointerException instead of being injected.
 */
package com.bravevel.driver.module.order.listpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListPoolModule_ProvidListPoolContractViewFactory implements Factory<ListPoolContract.View> {
    private final ListPoolModule module;

    public ListPoolModule_ProvidListPoolContractViewFactory(ListPoolModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ListPoolContract.View get() {
        return Preconditions.checkNotNull(
                module.providListPoolContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ListPoolContract.View> create(ListPoolModule module) {
        return new ListPoolModule_ProvidListPoolContractViewFactory(module);
    }
}
