/*
 * Dagger factory that supplies CashPoolContract.View by asking the module's provideView on each
 * get.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashPoolModule_ProvidCashPoolContractViewFactory implements Factory<CashPoolContract.View> {
  private final CashPoolModule module;

  public CashPoolModule_ProvidCashPoolContractViewFactory(CashPoolModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CashPoolContract.View get() {  
    // If the module was built with a null view, this throws rather than passing null on to the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CashPoolContract.View> create(CashPoolModule module) {  
    return new CashPoolModule_ProvidCashPoolContractViewFactory(module);
  }
}
