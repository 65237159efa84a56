/*
 * Dagger members injector that fills MineFragment's package-visible presenter field from a
 * provider, taking a value from the provider on each call.
 */
package com.bravevel.driver.module.main.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector
    implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> presenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MinePresenter> presenterProvider) {
    return new MineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment fails here with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that skips the null check.
   */
  public static void injectPresenter(
      MineFragment instance, Provider<MinePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
