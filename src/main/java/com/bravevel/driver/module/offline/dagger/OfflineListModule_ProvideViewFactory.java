/*
 * Dagger factory that asks the list module for its view on each get.
 */
package com.bravevel.driver.module.offline.dagger;

import com.bravevel.driver.module.offline.OfflineListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineListModule_ProvideViewFactory implements Factory<OfflineListContract.View> {
  private final OfflineListModule module;

  public OfflineListModule_ProvideViewFactory(OfflineListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OfflineListContract.View get() {
    // Rejects a null view with the quoted message, so a module built with null fails at injection.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called by the component during initialize.
   */
  public static Factory<OfflineListContract.View> create(OfflineListModule module) {
    return new OfflineListModule_ProvideViewFactory(module);
  }
}
