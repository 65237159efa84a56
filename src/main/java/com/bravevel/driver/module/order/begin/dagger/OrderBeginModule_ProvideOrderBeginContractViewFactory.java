/*
 * Adapts OrderBeginModule.provideView into a Dagger Factory. Each get calls the module again and
 * throws NullPointerException with the given message when the module holds a null view. A module
 * built with null therefore fails only when the view is first requested, not when the component is
 * built.
 */
package com.bravevel.driver.module.order.begin.dagger;

import com.bravevel.driver.module.order.begin.OrderBeginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderBeginModule_ProvideOrderBeginContractViewFactory implements Factory<OrderBeginContract.View> {
  private final OrderBeginModule module;
  public OrderBeginModule_ProvideOrderBeginContractViewFactory(OrderBeginModule module) {
    assert module != null;
    this.module = module;
  }
  @Override
  public OrderBeginContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<OrderBeginContract.View> create(OrderBeginModule module) {
    return new OrderBeginModule_ProvideOrderBeginContractViewFactory(module);
  }
}
