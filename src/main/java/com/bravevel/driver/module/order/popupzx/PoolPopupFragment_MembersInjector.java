/*
 * Sets the fragment's presenter field from a Dagger provider and rejects a null fragment. The
 * static injectPresenter does the same assignment without the null check.
 */
package com.bravevel.driver.module.order.popupzx;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoolPopupFragment_MembersInjector implements MembersInjector<PoolPopupFragment> {
  private final Provider<PoolPopupPresenter> presenterProvider;

  public PoolPopupFragment_MembersInjector(Provider<PoolPopupPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PoolPopupFragment> create(
      Provider<PoolPopupPresenter> presenterProvider) {
    return new PoolPopupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PoolPopupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider; whether that is a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PoolPopupFragment instance, Provider<PoolPopupPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
