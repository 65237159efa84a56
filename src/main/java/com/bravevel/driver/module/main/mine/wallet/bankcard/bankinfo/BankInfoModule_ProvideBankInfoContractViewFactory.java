/*
 * Adapts BankInfoModule into a Factory of BankInfoContract.View. DaggerBankInfoComponent passes it
 * to BankInfoPresenter_Factory as the view provider, so each presenter built receives the module's
 * view.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard.bankinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankInfoModule_ProvideBankInfoContractViewFactory
    implements Factory<BankInfoContract.View> {
  private final BankInfoModule module;

  public BankInfoModule_ProvideBankInfoContractViewFactory(BankInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BankInfoContract.View get() {
    // If the module was built with a null view, get() throws here instead of passing null on to
    // the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideBankInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankInfoContract.View> create(BankInfoModule module) {
    return new BankInfoModule_ProvideBankInfoContractViewFactory(module);
  }
}
