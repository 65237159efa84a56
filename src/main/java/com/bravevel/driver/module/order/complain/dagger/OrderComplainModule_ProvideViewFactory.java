/*
 * Supplies the complaint view by calling the module's provideView on every get and rejecting a
 * null result with a null pointer error.
 */
package com.bravevel.driver.module.order.complain.dagger;

import com.bravevel.driver.module.order.complain.OrderComplainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderComplainModule_ProvideViewFactory implements Factory<OrderComplainContract.View> {
  private final OrderComplainModule module;

  public OrderComplainModule_ProvideViewFactory(OrderComplainModule module) {
    // This is checked only when assertions are on; with them off, a null module shows up as an
    // error on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderComplainContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderComplainContract.View> create(OrderComplainModule module) {
    return new OrderComplainModule_ProvideViewFactory(module);
  }
}
