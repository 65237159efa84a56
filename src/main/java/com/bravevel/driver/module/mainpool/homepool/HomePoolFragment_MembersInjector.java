/*
 * Sets a HomePoolFragment's presenter field from a provider. The component calls injectMembers,
 * and the static injectPresenter performs the same assignment.
 */
package com.bravevel.driver.module.mainpool.homepool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePoolFragment_MembersInjector implements MembersInjector<HomePoolFragment> {
  private final Provider<HomePoolPresenter> presenterProvider;

  public HomePoolFragment_MembersInjector(Provider<HomePoolPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomePoolFragment> create(
      Provider<HomePoolPresenter> presenterProvider) {
    return new HomePoolFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomePoolFragment instance) {
    // A null fragment fails here with an explicit message. The static injectPresenter has no such
    // check and throws a plain NullPointerException instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HomePoolFragment instance, Provider<HomePoolPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
