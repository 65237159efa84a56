/*
 * Adapts the module's provideView to Dagger's Factory interface.
 * DaggerBankInfoPoolComponent.initialize creates it through create() and uses it as the View
 * provider for the presenter. Each get calls provideView again. A null result throws
 * NullPointerException with the given message, so a module built with a null view fails here
 * rather than inside the presenter.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool.bankinfopool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankInfoPoolModule_ProvidBankInfoPoolContractViewFactory implements Factory<BankInfoPoolContract.View> {
  private final BankInfoPoolModule module;

  public BankInfoPoolModule_ProvidBankInfoPoolContractViewFactory(BankInfoPoolModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BankInfoPoolContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankInfoPoolContract.View> create(BankInfoPoolModule module) {  
    return new BankInfoPoolModule_ProvidBankInfoPoolContractViewFactory(module);
  }
}
