/*
 * Dagger members injector that fills OrderComplainFragment's presenter field. create wraps a
 * provider, and injectMembers asks that provider for a presenter on every call.
 */
package com.bravevel.driver.module.order.complain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderComplainFragment_MembersInjector implements MembersInjector<OrderComplainFragment> {
  private final Provider<OrderComplainPresenter> presenterProvider;

  public OrderComplainFragment_MembersInjector(Provider<OrderComplainPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderComplainFragment> create(Provider<OrderComplainPresenter> presenterProvider) {
    return new OrderComplainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderComplainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form with no null check on the instance; it still takes a new value from the provider
   * on every call.
   */
  public static void injectPresenter(OrderComplainFragment instance, Provider<OrderComplainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
