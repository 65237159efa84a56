/*
 * Wraps MinePoolModule as a provider of the view, calling provideView on each get.
 */
package com.bravevel.driver.module.mainpool.minepool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MinePoolModule_ProvidMinePoolContractViewFactory implements Factory<MinePoolContract.View> {
  private final MinePoolModule module;

  public MinePoolModule_ProvidMinePoolContractViewFactory(MinePoolModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MinePoolContract.View get() {
    // A module built with a null view passes construction but throws NullPointerException here, on
    // the first get.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MinePoolContract.View> create(MinePoolModule module) {
    return new MinePoolModule_ProvidMinePoolContractViewFactory(module);
  }
}
