/*
 * Adapts HomePoolModule.provideView to the Factory interface; DaggerHomePoolComponent uses it as
 * the view provider for the presenter.
 */
package com.bravevel.driver.module.mainpool.homepool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePoolModule_ProvidHomePoolContractViewFactory
    implements Factory<HomePoolContract.View> {
  private final HomePoolModule module;

  public HomePoolModule_ProvidHomePoolContractViewFactory(HomePoolModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomePoolContract.View get() {
    // A module built with a null view makes each get throw NullPointerException with this message,
    // instead of passing null to the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePoolContract.View> create(HomePoolModule module) {
    return new HomePoolModule_ProvidHomePoolContractViewFactory(module);
  }
}
