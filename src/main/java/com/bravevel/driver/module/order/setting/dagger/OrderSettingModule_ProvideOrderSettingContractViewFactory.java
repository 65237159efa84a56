/*
 * Adapts OrderSettingModule.provideView to the Factory interface so the component can request the
 * view on demand. create wraps the module, and each get calls the module again. A null view is
 * rejected with a NullPointerException carrying the message below.
 */
package com.bravevel.driver.module.order.setting.dagger;

import com.bravevel.driver.module.order.setting.OrderSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSettingModule_ProvideOrderSettingContractViewFactory
        implements Factory<OrderSettingContract.View> {
    private final OrderSettingModule module;

    public OrderSettingModule_ProvideOrderSettingContractViewFactory(OrderSettingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderSettingContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderSettingContract.View> create(OrderSettingModule module) {
        return new OrderSettingModule_ProvideOrderSettingContractViewFactory(module);
    }
}
