/*
 * Wraps MyWagesModule.provideView as a provider so the presenter factory can obtain the view on
 * demand; create is the entry point the component uses.
 */
package com.bravevel.driver.module.main.mine.wallet.wages.dagger;

import com.bravevel.driver.module.main.mine.wallet.wages.MyWagesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyWagesModule_ProvideMyWagesContractViewFactory
        implements Factory<MyWagesContract.View> {
    private final MyWagesModule module;

    public MyWagesModule_ProvideMyWagesContractViewFactory(MyWagesModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Calls the module on each get; a null view is only detected here, as a NullPointerException,
     * not when the module or factory is built.
     */
    @Override
    public MyWagesContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyWagesContract.View> create(MyWagesModule module) {
        return new MyWagesModule_ProvideMyWagesContractViewFactory(module);
    }
}
