/*
 * Adapts WalletPoolModule.provideView to a Factory so the component can hand the view to the
 * presenter factory. Each get() reads from the module again.
 */
package com.bravevel.driver.module.mainpool.walletpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletPoolModule_ProvidWalletPoolContractViewFactory implements Factory<WalletPoolContract.View>{

  private final WalletPoolModule module;

  @Override
  public WalletPoolContract.View get() {
    return provideView();
  }

  public WalletPoolModule_ProvidWalletPoolContractViewFactory(WalletPoolModule module) {
    assert module != null;
    this.module = module;
  }

  public WalletPoolContract.View provideView() {
    // A null view from the module fails here with NullPointerException, when the presenter is
    // created rather than at first use.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletPoolContract.View> create(WalletPoolModule module) {
    return new WalletPoolModule_ProvidWalletPoolContractViewFactory(module);
  }
}
