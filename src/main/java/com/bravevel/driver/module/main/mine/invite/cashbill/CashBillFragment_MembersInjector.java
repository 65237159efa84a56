/*
 * Sets CashBillFragment's presenter field from a Provider, through either injectMembers or the
 * static injectPresenter. Each call asks the provider again.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashBillFragment_MembersInjector implements MembersInjector<CashBillFragment> {
  private final Provider<CashBillPresenter> presenterProvider;

  public CashBillFragment_MembersInjector(Provider<CashBillPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider surfaces on
    // first use.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CashBillFragment> create(
      Provider<CashBillPresenter> presenterProvider) {
    return new CashBillFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CashBillFragment instance) {
    // A null target fails fast here; injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CashBillFragment instance, Provider<CashBillPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
