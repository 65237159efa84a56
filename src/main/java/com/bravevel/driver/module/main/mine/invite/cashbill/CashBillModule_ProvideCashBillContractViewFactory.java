/*
 * Exposes CashBillModule.provideView to Dagger as a Factory. get() delegates to provideView, which
 * calls the module and rejects a null view with a NullPointerException carrying the given message.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashBillModule_ProvideCashBillContractViewFactory implements Factory<CashBillContract.View> {
  private final CashBillModule module;

  public CashBillModule_ProvideCashBillContractViewFactory(CashBillModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CashBillContract.View get() {
    return provideView();
  }

  public static Factory<CashBillContract.View> create(CashBillModule module) {
    return new CashBillModule_ProvideCashBillContractViewFactory(module);
  }

  public CashBillContract.View provideView() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
