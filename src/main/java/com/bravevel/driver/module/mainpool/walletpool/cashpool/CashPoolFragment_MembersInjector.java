/*
 * Dagger members injector that fills the fragment's presenter field from a provider. injectMembers
 * rejects a null fragment, while the static injectPresenter sets the field with no null check.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashPoolFragment_MembersInjector implements MembersInjector<CashPoolFragment> {
  private final Provider<CashPoolPresenter> presenterProvider;

  public CashPoolFragment_MembersInjector(Provider<CashPoolPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CashPoolFragment> create(
      Provider<CashPoolPresenter> presenterProvider) {  
      return new CashPoolFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CashPoolFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider; whether it is a new presenter depends on that
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CashPoolFragment instance, Provider<CashPoolPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
