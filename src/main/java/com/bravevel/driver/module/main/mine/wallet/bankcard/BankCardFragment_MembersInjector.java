/*
 * Injects the presenter into a BankCardFragment by assigning a value taken from the presenter
 * provider.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardFragment_MembersInjector implements MembersInjector<BankCardFragment> {
  private final Provider<BankCardPresenter> presenterProvider;

  public BankCardFragment_MembersInjector(Provider<BankCardPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankCardFragment> create(
      Provider<BankCardPresenter> presenterProvider) {
    return new BankCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; with BankCardPresenter_Factory behind it, that builds a
    // new presenter every time.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment without the null check, for callers holding their own provider.
   */
  public static void injectFragment(BankCardFragment instance,
      Provider<BankCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
