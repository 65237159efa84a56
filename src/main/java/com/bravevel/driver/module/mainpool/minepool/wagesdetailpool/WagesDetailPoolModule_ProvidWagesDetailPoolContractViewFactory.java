/*
 * Supplies the contract view by asking the module on each get. A null result throws
 * NullPointerException with a message naming the @Provides method. The component obtains this
 * factory through the static create.
 */
package com.bravevel.driver.module.mainpool.minepool.wagesdetailpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WagesDetailPoolModule_ProvidWagesDetailPoolContractViewFactory
    implements Factory<WagesDetailPoolContract.View> {
  private final WagesDetailPoolModule module;

  public WagesDetailPoolModule_ProvidWagesDetailPoolContractViewFactory(
      WagesDetailPoolModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WagesDetailPoolContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WagesDetailPoolContract.View> create(WagesDetailPoolModule module) {
    return new WagesDetailPoolModule_ProvidWagesDetailPoolContractViewFactory(module);
  }
}
