/*
 * Sets an OrderDetailFragment's presenter field from a presenter provider, either through an
 * injector instance or through the static injectPresenter.
 */
package com.bravevel.driver.module.order.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  public OrderDetailFragment_MembersInjector(Provider<OrderDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    // A null fragment is rejected with a null pointer error before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider, so injecting twice can replace the presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<OrderDetailPresenter> presenterProvider) {
    return new OrderDetailFragment_MembersInjector(presenterProvider);
  }

  /**
   * Sets the presenter of the given fragment from the provider.
   */
  public static void injectPresenter(
      OrderDetailFragment instance, Provider<OrderDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
