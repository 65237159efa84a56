/*
 * Adapts MyWalletModule.provideView to the Factory interface so the component can pass the view
 * around as a provider; get delegates to provideView, which checks the result.
 */
package com.bravevel.driver.module.main.mine.wallet.dagger;

import com.bravevel.driver.module.main.mine.wallet.MyWalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyWalletModule_ProvideMyWalletContractViewFactory
        implements Factory<MyWalletContract.View> {
    private final MyWalletModule module;
    public MyWalletModule_ProvideMyWalletContractViewFactory(MyWalletModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MyWalletContract.View get() {
        return provideView();
    }

    public MyWalletContract.View provideView() {
        // If the module holds a null view, this throws NullPointerException with the message
        // below, so the presenter never receives null.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyWalletContract.View> create(MyWalletModule module) {
        return new MyWalletModule_ProvideMyWalletContractViewFactory(module);
    }
}
