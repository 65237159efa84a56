/*
 * Supplies the order detail view by calling the module's provideView on each get and turning a
 * null result into a null pointer error.
 */
package com.bravevel.driver.module.order.detail.dagger;

import com.bravevel.driver.module.order.detail.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProvideOrderDetailContractViewFactory implements Factory<OrderDetailContract.View> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideOrderDetailContractViewFactory(OrderDetailModule module) {
    // This is checked only with assertions enabled; otherwise a null module fails on the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.View> create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideOrderDetailContractViewFactory(module);
  }
}
