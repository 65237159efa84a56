/*
 * Dagger members injector for OrderListFragment. injectMembers rejects a null fragment and
 * otherwise assigns a presenter newly obtained from the provider it was created with.
 */
package com.bravevel.driver.module.order.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderListPresenter> presenterProvider;

  public OrderListFragment_MembersInjector(Provider<OrderListPresenter> presenterProvider) {
    // Active only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderListFragment> create(Provider<OrderListPresenter> presenterProvider) {
    return new OrderListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment without the null check, using a provider passed on each call.
   */
  public static void injectPresenter(OrderListFragment instance, Provider<OrderListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
