/*
 * Adapts HomeModule.provideView to a Factory and asks the module again on every get().
 */
package com.bravevel.driver.module.main.home.dagger;

import com.bravevel.driver.module.main.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeContractViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideHomeContractViewFactory(HomeModule module) {
    // The assert only checks when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    // A module built with a null view fails here with NullPointerException, rather than inside the
    // presenter later.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomeModule module) {
    return new HomeModule_ProvideHomeContractViewFactory(module);
  }
}
