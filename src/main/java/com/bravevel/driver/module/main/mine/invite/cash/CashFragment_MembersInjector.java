/*
 * Sets CashFragment's presenter field from a Provider of CashPresenter. injectMembers rejects a
 * null fragment with NullPointerException, while the static injectPresenter assigns without that
 * check. Each call asks the provider again, so whether the same presenter comes back depends on
 * the provider.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashFragment_MembersInjector implements MembersInjector<CashFragment> {
  private final Provider<CashPresenter> presenterProvider;

  public CashFragment_MembersInjector(Provider<CashPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later on get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CashFragment> create(Provider<CashPresenter> presenterProvider) {
    return new CashFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CashFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CashFragment instance, Provider<CashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
