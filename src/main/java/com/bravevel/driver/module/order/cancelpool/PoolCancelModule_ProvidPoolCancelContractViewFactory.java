/*
 * Supplies the PoolCancelContract.View held by a PoolCancelModule to Dagger, and fails fast
 * instead of handing out a null view.
 */
package com.bravevel.driver.module.order.cancelpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoolCancelModule_ProvidPoolCancelContractViewFactory implements Factory<PoolCancelContract.View> {
  private final PoolCancelModule module;

  public PoolCancelModule_ProvidPoolCancelContractViewFactory(PoolCancelModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PoolCancelContract.View get() {  
    // The module is asked on every get call, so this check fails each time provideView returns
    // null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoolCancelContract.View> create(PoolCancelModule module) {
    return new PoolCancelModule_ProvidPoolCancelContractViewFactory(module);
  }
}
