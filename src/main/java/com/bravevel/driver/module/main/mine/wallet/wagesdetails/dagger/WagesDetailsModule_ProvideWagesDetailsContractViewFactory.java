/*
 * Adapts WagesDetailsModule's view method to the Factory interface used by the component's
 * provider chain. get calls the module on every call and turns a null result into a
 * NullPointerException whose message names the @Provides method. create is a static shortcut for
 * the constructor.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails.dagger;

import com.bravevel.driver.module.main.mine.wallet.wagesdetails.WagesDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WagesDetailsModule_ProvideWagesDetailsContractViewFactory implements Factory<WagesDetailsContract.View> {
    private final WagesDetailsModule module;

    public WagesDetailsModule_ProvideWagesDetailsContractViewFactory(WagesDetailsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WagesDetailsContract.View get() {
        return Preconditions.checkNotNull(
                module.provideWagesDetailsContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WagesDetailsContract.View> create(WagesDetailsModule module) {
        return new WagesDetailsModule_ProvideWagesDetailsContractViewFactory(module);
    }
}
