/*
 * Wraps WagesPoolModule.provideView() in a Factory so the component can pass the view to the
 * presenter factory. Each get() calls the module again and throws NullPointerException when it
 * returns null, which happens if the module was built with a null view.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WagesPoolModule_ProvidWagesPoolContractViewFactory implements Factory<WagesPoolContract.View> {
  private final WagesPoolModule module;

  public WagesPoolModule_ProvidWagesPoolContractViewFactory(WagesPoolModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WagesPoolContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WagesPoolContract.View> create(WagesPoolModule module) {
    return new WagesPoolModule_ProvidWagesPoolContractViewFactory(module);
  }
}
