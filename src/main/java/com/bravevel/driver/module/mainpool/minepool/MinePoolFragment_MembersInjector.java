/*
 * Sets MinePoolFragment's presenter field from a provider, either through injectMembers, which the
 * component uses, or through the static injectPresenter helper.
 */
package com.bravevel.driver.module.mainpool.minepool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePoolFragment_MembersInjector implements MembersInjector<MinePoolFragment> {
  private final Provider<MinePoolPresenter> presenterProvider;

  public MinePoolFragment_MembersInjector(Provider<MinePoolPresenter> presenterProvider) {
    // The assert is active only with assertions enabled; otherwise a null provider shows up on the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MinePoolFragment> create(
      Provider<MinePoolPresenter> presenterProvider) {
    return new com.bravevel.driver.module.mainpool.minepool.MinePoolFragment_MembersInjector(
        presenterProvider);
  }

  @Override
  public void injectMembers(MinePoolFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so each injection gets whatever instance the provider
    // returns at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MinePoolFragment instance, Provider<MinePoolPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
