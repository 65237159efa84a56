/*
 * Fills the presenter field of a SelectBankActivity from a Provider, which is why that field is
 * package-private and not private. injectMembers rejects a null target with a
 * NullPointerException, while the static injectPresenter skips that check and assigns the field
 * directly.
 */
package com.bravevel.driver.module.main.mine.wallet.selectbank;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBankActivity_MembersInjector implements MembersInjector<SelectBankActivity> {
  private final Provider<SelectBankPresenter> presenterProvider;

  public SelectBankActivity_MembersInjector(Provider<SelectBankPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectBankActivity> create(Provider<SelectBankPresenter> presenterProvider) {
    return new SelectBankActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectBankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share a presenter depends only on
    // the provider passed to create.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SelectBankActivity instance, Provider<SelectBankPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
