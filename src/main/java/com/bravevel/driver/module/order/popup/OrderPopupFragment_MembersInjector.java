/*
 * Dagger members injector that sets OrderPopupFragment.presenter from a Provider. injectMembers
 * rejects a null instance with NullPointerException, while the static injectPresenter sets the
 * field without that check. Each call asks the provider again, so whether the presenter is shared
 * depends on the provider's scope.
 */
package com.bravevel.driver.module.order.popup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPopupFragment_MembersInjector implements MembersInjector<OrderPopupFragment> {
  private final Provider<OrderPopupPresenter> presenterProvider;

  public OrderPopupFragment_MembersInjector(Provider<OrderPopupPresenter> presenterProvider) {
    // This check runs only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderPopupFragment> create(
      Provider<OrderPopupPresenter> presenterProvider) {
    return new OrderPopupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderPopupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OrderPopupFragment instance,
      Provider<OrderPopupPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
