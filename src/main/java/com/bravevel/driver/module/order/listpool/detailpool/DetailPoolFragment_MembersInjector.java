/*
 * Dagger members injector for DetailPoolFragment. It sets the fragment's package-visible presenter
 * field from the presenter provider, asking the provider again on every injection. injectMembers
 * rejects a null fragment; the static injectPresenter sets the same field without that check.
 */
package com.bravevel.driver.module.order.listpool.detailpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailPoolFragment_MembersInjector
    implements MembersInjector<DetailPoolFragment> {
  private final Provider<DetailPoolPresenter> presenterProvider;

  public DetailPoolFragment_MembersInjector(Provider<DetailPoolPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DetailPoolFragment instance) {
    // Null is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DetailPoolFragment> create(
      Provider<DetailPoolPresenter> presenterProvider) {
    return new DetailPoolFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      DetailPoolFragment instance, Provider<DetailPoolPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
