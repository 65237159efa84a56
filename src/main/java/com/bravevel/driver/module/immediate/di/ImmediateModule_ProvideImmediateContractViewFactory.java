/*
 * Adapts ImmediateModule.provideView to a Factory for the contract view. get() calls the module
 * each time and throws NullPointerException with the given message when the module returns null. A
 * module built with a null view therefore fails on first use, not when this factory is
 * constructed.
 */
package com.bravevel.driver.module.immediate.di;

import com.bravevel.driver.module.immediate.ImmediateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImmediateModule_ProvideImmediateContractViewFactory
    implements Factory<ImmediateContract.View> {
  private final ImmediateModule module;

  public ImmediateModule_ProvideImmediateContractViewFactory(ImmediateModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImmediateContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImmediateContract.View> create(ImmediateModule module) {
    return new ImmediateModule_ProvideImmediateContractViewFactory(module);
  }
}
