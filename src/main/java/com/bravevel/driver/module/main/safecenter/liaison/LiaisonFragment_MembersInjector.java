/*
 * Sets a LiaisonFragment's presenter field from a Provider. injectMembers rejects a null fragment
 * with a NullPointerException and calls presenterProvider.get() on each use. The static
 * injectPresenter assigns the same way without the null check.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiaisonFragment_MembersInjector implements MembersInjector<LiaisonFragment> {
  private final Provider<LiaisonPresenter> presenterProvider;

  public LiaisonFragment_MembersInjector(Provider<LiaisonPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is stored and
    // fails later, in get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiaisonFragment> create(
      Provider<LiaisonPresenter> presenterProvider) {
    return new LiaisonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiaisonFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LiaisonFragment instance, Provider<LiaisonPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
