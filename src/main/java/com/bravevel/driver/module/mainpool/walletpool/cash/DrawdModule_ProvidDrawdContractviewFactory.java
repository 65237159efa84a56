/*
 * Supplies DrawdContract.View from a DrawdModule. The component uses this factory as the
 * presenter's view provider.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawdModule_ProvidDrawdContractviewFactory implements Factory<DrawdContract.View> {
  private final DrawdModule module;

  public DrawdModule_ProvidDrawdContractviewFactory(DrawdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DrawdContract.View get() {
    // A null view from the module fails here with NullPointerException, so it never reaches the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawdContract.View> create(DrawdModule module) {
    return new DrawdModule_ProvidDrawdContractviewFactory(module);
  }
}
