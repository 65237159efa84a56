/*
 * Sets an OrderOngoingFragment's presenter field from a provider, asking the provider for an
 * instance at each injection. The instance method rejects a null fragment, but the static
 * injectPresenter does no null check.
 */
package com.bravevel.driver.module.order.ongoing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOngoingFragment_MembersInjector implements MembersInjector<OrderOngoingFragment> {
  private final Provider<OrderOngoingPresenter> presenterProvider;

  public OrderOngoingFragment_MembersInjector(Provider<OrderOngoingPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderOngoingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so presenter must be visible to this class in the same
    // package.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<OrderOngoingFragment> create(Provider<OrderOngoingPresenter> presenterProvider) {
    return new OrderOngoingFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(OrderOngoingFragment instance, Provider<OrderOngoingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
