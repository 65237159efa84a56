/*
 * Dagger factory that returns the view held by a PriceInputModule, and throws a
 * NullPointerException with the shown message if provideView yields null.
 */
package com.bravevel.driver.module.order.price.dagger;

import com.bravevel.driver.module.order.price.PriceInputContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceInputModule_ProvidePriceInputContractViewFactory implements Factory<PriceInputContract.View> {
  private final PriceInputModule module;
  public PriceInputModule_ProvidePriceInputContractViewFactory(PriceInputModule module) {
    assert module != null;
    this.module = module;
  }
  @Override
  public PriceInputContract.View get() {
    // Each get calls provideView again, but the module stores a single view, so the same instance
    // comes back on every call.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<PriceInputContract.View> create(PriceInputModule module) {
    return new PriceInputModule_ProvidePriceInputContractViewFactory(module);
  }
}
