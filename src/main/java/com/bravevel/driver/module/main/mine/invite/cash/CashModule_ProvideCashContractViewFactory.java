/*
 * Supplies CashContract.View by calling CashModule.provideView on each get. A null result is
 * rejected with checkNotNull because that provides method is not marked nullable. create is a
 * static shortcut for the constructor.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashModule_ProvideCashContractViewFactory implements Factory<CashContract.View> {
  private final CashModule module;

  public CashModule_ProvideCashContractViewFactory(CashModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CashContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CashContract.View> create(CashModule module) {
    return new CashModule_ProvideCashContractViewFactory(module);
  }
}
