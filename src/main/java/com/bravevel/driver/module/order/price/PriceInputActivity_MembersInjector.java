/*
 * Dagger members injector that fills PriceInputActivity.presenter from a Provider. create wraps a
 * provider, and injectMembers rejects a null activity and takes a fresh provider value on each
 * call. injectPresenter does the same assignment without the null check.
 */
package com.bravevel.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceInputActivity_MembersInjector implements MembersInjector<PriceInputActivity> {
  private final Provider<PriceInputPresenter> presenterProvider;

  public PriceInputActivity_MembersInjector(Provider<PriceInputPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceInputActivity> create(Provider<PriceInputPresenter> presenterProvider) {
      return new PriceInputActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceInputActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PriceInputActivity instance, Provider<PriceInputPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
