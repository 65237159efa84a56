/*
 * Dagger factory that supplies CashListContract.View by asking a CashListModule, with get
 * delegating to provideView.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashListModule_ProvidCashListContractViewFactory implements Factory<CashListContract.View> {

    private final CashListModule module;

    public CashListModule_ProvidCashListContractViewFactory(CashListModule module) {
        // The assert is checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public CashListContract.View get() {
        return provideView();
    }

    public CashListContract.View provideView() {
        // If the module returns null, this throws NullPointerException with this message instead
        // of passing null on to the presenter.
        return Preconditions.checkNotNull(module.providCashListContractView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CashListContract.View> create(CashListModule module) {
        return new CashListModule_ProvidCashListContractViewFactory(module);
    }
}
