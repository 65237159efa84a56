/*
 * Fills the presenter field of an existing SelectCarActivity from a provider. injectMembers
 * rejects a null target with a NullPointerException, while the static injectPresenter does no such
 * check.
 */
package com.bravevel.driver.module.car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCarActivity_MembersInjector implements MembersInjector<SelectCarActivity> {
  private final Provider<SelectCarPresenter> presenterProvider;

  public SelectCarActivity_MembersInjector(Provider<SelectCarPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCarActivity> create(Provider<SelectCarPresenter> presenterProvider) {
    return new SelectCarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectCarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider, so whether activities share a presenter is
    // decided by that provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SelectCarActivity instance, Provider<SelectCarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
