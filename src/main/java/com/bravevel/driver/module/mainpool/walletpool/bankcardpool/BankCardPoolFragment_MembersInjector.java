/*
 * Dagger members injector that fills the fragment's presenter field from a provider; in
 * DaggerBankCardPoolComponent that provider builds a new presenter on each call.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardPoolFragment_MembersInjector implements MembersInjector<BankCardPoolFragment>{
  private final Provider<BankCardPoolPresenter> presenterProvider;

  public BankCardPoolFragment_MembersInjector(Provider<BankCardPoolPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankCardPoolFragment> create(Provider<BankCardPoolPresenter> presenterProvider) {  
      return new BankCardPoolFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardPoolFragment instance) {  
    // Rejects a null fragment up front; the static injectPresenter below skips this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BankCardPoolFragment instance, Provider<BankCardPoolPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
