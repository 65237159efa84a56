/*
 * Adapts OrderListModule.provideView() to Dagger's Factory interface. create() wraps a module, and
 * every get() calls the module again.
 */
package com.bravevel.driver.module.order.list.dagger;

import com.bravevel.driver.module.order.list.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListModule_ProvideOrderListContractViewFactory implements Factory<OrderListContract.View>{
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListContractViewFactory(OrderListModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A module constructed with a null view fails here on the first get(), with NullPointerException
   * carrying the message below.
   */
  @Override
  public OrderListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderListContract.View> create(OrderListModule module) {
    return new OrderListModule_ProvideOrderListContractViewFactory(module);
  }
}
