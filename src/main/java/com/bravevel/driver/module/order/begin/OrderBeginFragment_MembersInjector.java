/*
 * Sets the fragment's presenter field from a provider. injectMembers throws NullPointerException
 * for a null fragment, while the static injectPresenter writes the field without that check. Each
 * call asks the provider again, so the provider decides whether instances are shared.
 */
package com.bravevel.driver.module.order.begin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderBeginFragment_MembersInjector implements MembersInjector<OrderBeginFragment> {
  private final Provider<OrderBeginPresenter> presenterProvider;

  public OrderBeginFragment_MembersInjector(Provider<OrderBeginPresenter> presenterProvider) {
    // The assert only runs when JVM assertions are enabled, so a null provider otherwise fails
    // later, at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderBeginFragment> create(
      Provider<OrderBeginPresenter> presenterProvider) {
    return new OrderBeginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderBeginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OrderBeginFragment instance,
      Provider<OrderBeginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
