/*
 * Adapts OrderPopupModule to a provider: each get() calls the module's provideView and throws
 * NullPointerException with a message if it returns null, so callers never receive a null view.
 * The static create method is a shorthand for the constructor.
 */
package com.bravevel.driver.module.order.popup.dagger;

import com.bravevel.driver.module.order.popup.OrderPopupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPopupModule_ProvideOrderPopupContractViewFactory implements Factory<OrderPopupContract.View> {
  private final OrderPopupModule module;
  public OrderPopupModule_ProvideOrderPopupContractViewFactory(OrderPopupModule module) {
    assert module != null;
    this.module = module;
  }
  @Override
  public OrderPopupContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<OrderPopupContract.View> create(OrderPopupModule module) {
    return new OrderPopupModule_ProvideOrderPopupContractViewFactory(module);
  }
}
