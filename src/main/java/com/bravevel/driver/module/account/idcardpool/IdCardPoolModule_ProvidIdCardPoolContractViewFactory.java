/*
 * Supplies IdCardPoolContract.View by calling IdCardPoolModule.provideView on every get call. If
 * the module returns null, for example because it was built with a null view, get throws
 * NullPointerException with the message given here.
 */
package com.bravevel.driver.module.account.idcardpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdCardPoolModule_ProvidIdCardPoolContractViewFactory
    implements Factory<IdCardPoolContract.View> {
  private final IdCardPoolModule module;

  public IdCardPoolModule_ProvidIdCardPoolContractViewFactory(IdCardPoolModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IdCardPoolContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdCardPoolContract.View> create(IdCardPoolModule module) {
    return new IdCardPoolModule_ProvidIdCardPoolContractViewFactory(module);
  }
}
