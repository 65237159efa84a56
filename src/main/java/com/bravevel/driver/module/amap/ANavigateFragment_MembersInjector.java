/*
 * Dagger MembersInjector that sets ANavigateFragment.mPresenter from a Provider of
 * ANavigatePresenter. It calls the provider once per injection.
 */
package com.bravevel.driver.module.amap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ANavigateFragment_MembersInjector implements MembersInjector<ANavigateFragment> {
  private final Provider<ANavigatePresenter> presenterProvider;

  public ANavigateFragment_MembersInjector(Provider<ANavigatePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ANavigateFragment> create(
      Provider<ANavigatePresenter> presenterProvider) {
    return new ANavigateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ANavigateFragment instance) {
    // A null fragment fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Static form that takes the provider on each call and skips the null check.
   */
  public static void injectPresenter(
      ANavigateFragment instance, Provider<ANavigatePresenter> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
