/*
 * Adapts DetailPassModule.provideView to a Factory so the component can pass the view into the
 * presenter factory like any other dependency.
 */
package com.bravevel.driver.module.order.detailpass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailPassModule_ProvidDetailPassContractViewFactory
    implements Factory<DetailPassContract.View> {
  private final DetailPassModule module;

  public DetailPassModule_ProvidDetailPassContractViewFactory(DetailPassModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Asks the module again on each call and throws NullPointerException with this message if it
   * returns null.
   */
  @Override
  public DetailPassContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailPassContract.View> create(DetailPassModule module) {
    return new DetailPassModule_ProvidDetailPassContractViewFactory(module);
  }
}
