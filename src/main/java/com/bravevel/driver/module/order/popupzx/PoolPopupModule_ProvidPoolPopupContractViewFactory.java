/*
 * Supplies the popup's view to the dependency graph by calling PoolPopupModule.provideView on each
 * get call and rejecting a null result.
 */
package com.bravevel.driver.module.order.popupzx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoolPopupModule_ProvidPoolPopupContractViewFactory implements Factory<PoolPopupContract.View> {
  private final PoolPopupModule module;

  public PoolPopupModule_ProvidPoolPopupContractViewFactory(PoolPopupModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PoolPopupContract.View get() {  
    // If provideView returns null, checkNotNull throws a NullPointerException with this message,
    // so callers never receive a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoolPopupContract.View> create(PoolPopupModule module) {
    return new PoolPopupModule_ProvidPoolPopupContractViewFactory(module);
  }
}
