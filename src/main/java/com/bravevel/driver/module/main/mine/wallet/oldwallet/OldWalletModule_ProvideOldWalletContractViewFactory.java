/*
 * Wraps OldWalletModule.provideView as a Factory so the component can pass the view around as a
 * provider; each get calls the module again.
 */
package com.bravevel.driver.module.main.mine.wallet.oldwallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OldWalletModule_ProvideOldWalletContractViewFactory
        implements Factory<OldWalletContract.View> {
    private final OldWalletModule module;

    public OldWalletModule_ProvideOldWalletContractViewFactory(OldWalletModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OldWalletContract.View get() {
        return provideView();
    }

    public OldWalletContract.View provideView() {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the presenter.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OldWalletContract.View> create(OldWalletModule module) {
        return new OldWalletModule_ProvideOldWalletContractViewFactory(module);
    }
}
