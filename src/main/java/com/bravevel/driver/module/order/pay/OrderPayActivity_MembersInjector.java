/*
 * Gives an OrderPayActivity its presenter for Dagger: injectMembers takes a value from the
 * provider and assigns it to the activity's presenter field.
 */
package com.bravevel.driver.module.order.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<OrderPayPresenter> presenterProvider;

  public OrderPayActivity_MembersInjector(Provider<OrderPayPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderPayActivity> create(Provider<OrderPayPresenter> presenterProvider) {
      return new OrderPayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {  
    // A null activity is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form used for a single field; unlike injectMembers it does not check the instance for
   * null.
   */
  public static void injectPresenter(OrderPayActivity instance, Provider<OrderPayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
