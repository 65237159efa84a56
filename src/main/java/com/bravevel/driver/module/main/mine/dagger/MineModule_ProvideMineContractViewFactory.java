/*
 * Adapts MineModule.provideView to a Factory and asks the module again on every get().
 */
package com.bravevel.driver.module.main.mine.dagger;

import com.bravevel.driver.module.main.mine.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideMineContractViewFactory implements Factory<MineContract.View> {
  private final MineModule module;

  public MineModule_ProvideMineContractViewFactory(MineModule module) {
    // The assert only checks when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MineContract.View get() {
    // A null view in the module fails here with NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.View> create(MineModule module) {
    return new MineModule_ProvideMineContractViewFactory(module);
  }
}
