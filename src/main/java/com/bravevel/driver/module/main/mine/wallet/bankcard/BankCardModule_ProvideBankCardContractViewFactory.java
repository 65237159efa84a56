/*
 * Provider of BankCardContract.View that delegates to BankCardModule and refuses a null result.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankCardModule_ProvideBankCardContractViewFactory implements Factory<BankCardContract.View> {
  private final BankCardModule module;

  public BankCardModule_ProvideBankCardContractViewFactory(BankCardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BankCardContract.View get() {
    // Throws NullPointerException with this message if the module was built with a null view, so
    // the presenter never receives null.
    return Preconditions.checkNotNull(
        module.provideBankCardContractView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankCardContract.View> create(BankCardModule module) {
    return new BankCardModule_ProvideBankCardContractViewFactory(module);
  }
}
