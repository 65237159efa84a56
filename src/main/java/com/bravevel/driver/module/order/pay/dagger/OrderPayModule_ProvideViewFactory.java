/*
 * Adapts OrderPayModule.provideView to the Factory interface, calling the module on every get and
 * throwing NullPointerException if it returns null.
 */
package com.bravevel.driver.module.order.pay.dagger;

import com.bravevel.driver.module.order.pay.OrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPayModule_ProvideViewFactory implements Factory<OrderPayContract.View> {
  private final OrderPayModule module;

  public OrderPayModule_ProvideViewFactory(OrderPayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderPayContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call wraps the given module in a new factory; the constructor's assert only fires when
   * assertions are enabled.
   */
  public static Factory<OrderPayContract.View> create(OrderPayModule module) {
    return new OrderPayModule_ProvideViewFactory(module);
  }
}
