/*
 * Dagger factory that calls ANavigateModule.provideView on every get; a module constructed with a
 * null view fails here with a NullPointerException carrying the message below.
 */
package com.bravevel.driver.module.amap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ANavigateModule_ProvideViewFactory implements Factory<ANavigateContract.View> {
  private final ANavigateModule module;

  public ANavigateModule_ProvideViewFactory(ANavigateModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ANavigateContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ANavigateContract.View> create(ANavigateModule module) {
    return new ANavigateModule_ProvideViewFactory(module);
  }
}
