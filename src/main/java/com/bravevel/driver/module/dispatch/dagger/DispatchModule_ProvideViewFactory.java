/*
 * Wraps DispatchModule.provideView as a Factory so the component can pass the view along as a
 * Provider.
 */
package com.bravevel.driver.module.dispatch.dagger;

import com.bravevel.driver.module.dispatch.DispatchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatchModule_ProvideViewFactory implements Factory<DispatchContract.View> {
  private final DispatchModule module;

  public DispatchModule_ProvideViewFactory(DispatchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DispatchContract.View get() {
    // The module is asked on every get. If it was built with a null view, this throws a
    // NullPointerException with the message below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DispatchContract.View> create(DispatchModule module) {
    return new DispatchModule_ProvideViewFactory(module);
  }
}
