/*
 * Returns the module's view on every get. A null view fails at once with NullPointerException
 * instead of reaching the presenter.
 */
package com.bravevel.driver.module.account.identity.dagger;

import com.bravevel.driver.module.account.identity.IdentifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentifyModule_ProvideViewFactory implements Factory<IdentifyContract.View> {
  private final IdentifyModule module;

  public IdentifyModule_ProvideViewFactory(IdentifyModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IdentifyContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerIdentifyComponent when it wires the view provider.
   */
  public static Factory<IdentifyContract.View> create(IdentifyModule module) {
    return new IdentifyModule_ProvideViewFactory(module);
  }
}
