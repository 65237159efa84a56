/*
 * Adapts SelectBankModule.provideView to a Provider. Each get() calls the module again and throws
 * if it returns null, which happens when the module was built with a null view. The component
 * obtains this factory through create().
 */
package com.bravevel.driver.module.main.mine.wallet.selectbank.dagger;

import com.bravevel.driver.module.main.mine.wallet.selectbank.SelectBankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectBankModule_ProvideViewFactory implements Factory<SelectBankContract.View> {
    private final SelectBankModule module;
    
    public SelectBankModule_ProvideViewFactory(SelectBankModule module) {
        assert module != null;
        this.module = module;
    }
    
    @Override
    public SelectBankContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<SelectBankContract.View> create(SelectBankModule module) {
        return new SelectBankModule_ProvideViewFactory(module);
    }
}
