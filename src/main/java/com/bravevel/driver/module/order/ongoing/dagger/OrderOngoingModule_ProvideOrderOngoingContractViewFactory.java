/*
 * Adapts OrderOngoingModule.provideView to a Provider, so the presenter factory can ask for the
 * view only when it builds a presenter.
 */
package com.bravevel.driver.module.order.ongoing.dagger;

import com.bravevel.driver.module.order.ongoing.OrderOngoingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderOngoingModule_ProvideOrderOngoingContractViewFactory implements Factory<OrderOngoingContract.View> {
  private final OrderOngoingModule module;
  public OrderOngoingModule_ProvideOrderOngoingContractViewFactory(OrderOngoingModule module) {
    assert module != null;
    this.module = module;
  }
  @Override
  public OrderOngoingContract.View get() {
    // A null view from the module fails here with a NullPointerException and so never reaches the
    // presenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<OrderOngoingContract.View> create(OrderOngoingModule module) {
    return new OrderOngoingModule_ProvideOrderOngoingContractViewFactory(module);
  }
}
