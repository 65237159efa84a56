/*
 * Assigns the activity's presenter field from a Provider. DaggerBankInfoPoolComponent creates this
 * object in initialize and calls injectMembers from its inject method. Each call asks the provider
 * again, so the field gets whatever instance that provider returns at that moment.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool.bankinfopool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankInfoPoolActivity_MembersInjector implements MembersInjector<BankInfoPoolActivity> {
  private final Provider<BankInfoPoolPresenter> presenterProvider;

  public BankInfoPoolActivity_MembersInjector(Provider<BankInfoPoolPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankInfoPoolActivity> create(Provider<BankInfoPoolPresenter> presenterProvider) {  
      return new BankInfoPoolActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankInfoPoolActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails on the field write
   * instead.
   */
  public static void injectPresenter(BankInfoPoolActivity instance, Provider<BankInfoPoolPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
