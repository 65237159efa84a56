/*
 * Builds BankInfoPresenter instances for the graph. Each get() takes the current view from
 * viewProvider, constructs a presenter with it, then runs membersInjector on the result.
 * DaggerBankInfoComponent supplies a no-op injector, so presenters come back exactly as
 * constructed.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard.bankinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankInfoPresenter_Factory implements Factory<BankInfoPresenter> {
  private final MembersInjector<BankInfoPresenter> membersInjector;

  private final Provider<BankInfoContract.View> viewProvider;

  public BankInfoPresenter_Factory(
      MembersInjector<BankInfoPresenter> membersInjector,
      Provider<BankInfoContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BankInfoPresenter get() {
    // Nothing is cached: every call creates a new presenter, so two injections would get two
    // separate instances.
    return MembersInjectors.injectMembers(
        membersInjector, new BankInfoPresenter(viewProvider.get()));
  }

  public static Factory<BankInfoPresenter> create(
      MembersInjector<BankInfoPresenter> membersInjector,
      Provider<BankInfoContract.View> viewProvider) {
    return new BankInfoPresenter_Factory(membersInjector, viewProvider);
  }
}
