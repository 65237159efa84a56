/*
 * Dagger factory that asks the download module for its view on each get.
 */
package com.bravevel.driver.module.offline.dagger;

import com.bravevel.driver.module.offline.OfflineDownloadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineDownloadModule_ProvideViewFactory implements Factory<OfflineDownloadContract.View> {
  private final OfflineDownloadModule module;

  public OfflineDownloadModule_ProvideViewFactory(OfflineDownloadModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OfflineDownloadContract.View get() {
    // Rejects a null view with the quoted message, so a module built with null fails at injection.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called by the component during initialize.
   */
  public static Factory<OfflineDownloadContract.View> create(OfflineDownloadModule module) {
    return new OfflineDownloadModule_ProvideViewFactory(module);
  }
}
