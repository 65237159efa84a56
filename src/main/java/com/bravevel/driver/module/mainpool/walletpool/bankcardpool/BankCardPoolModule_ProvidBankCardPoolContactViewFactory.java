/*
 * Dagger factory that supplies the contract View by asking BankCardPoolModule each time get is
 * called.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankCardPoolModule_ProvidBankCardPoolContactViewFactory implements Factory<BankCardPoolContract.View>{
  private final BankCardPoolModule module;

  public BankCardPoolModule_ProvidBankCardPoolContactViewFactory(BankCardPoolModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BankCardPoolContract.View get() {  
    // A null from the module becomes an exception here, so the presenter never receives a null
    // view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankCardPoolContract.View> create(BankCardPoolModule module) {  
    return new BankCardPoolModule_ProvidBankCardPoolContactViewFactory(module);
  }
}
