/*
 * Builds a presenter on every get, with no caching. It first asks viewProvider for the View, then
 * constructs the presenter, then passes the result through membersInjector.
 * DaggerBankInfoPoolComponent supplies a no-op injector, so that last step returns the new
 * instance unchanged.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool.bankinfopool;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankInfoPoolPresenter_Factory implements Factory<BankInfoPoolPresenter> {
  private final MembersInjector<BankInfoPoolPresenter> membersInjector;

  private final Provider<BankInfoPoolContract.View> viewProvider;

  public BankInfoPoolPresenter_Factory(
      MembersInjector<BankInfoPoolPresenter> membersInjector,
      Provider<BankInfoPoolContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BankInfoPoolPresenter get() {  
    // Construction comes before members injection, so the injector always works on a fully
    // constructed presenter.
    return MembersInjectors.injectMembers(membersInjector, new BankInfoPoolPresenter(viewProvider.get()));
  }

  public static Factory<BankInfoPoolPresenter> create(
      MembersInjector<BankInfoPoolPresenter> membersInjector,
      Provider<BankInfoPoolContract.View> viewProvider) {  
    return new BankInfoPoolPresenter_Factory(membersInjector, viewProvider);
  }
}
