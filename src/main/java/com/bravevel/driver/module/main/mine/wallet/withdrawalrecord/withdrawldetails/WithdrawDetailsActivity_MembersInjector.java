/*
 * Sets the presenter field of a WithdrawDetailsActivity from a Provider, so that field cannot be
 * private. injectMembers throws a NullPointerException for a null activity before it calls the
 * provider, while the static injectPresenter assigns the field without that check. The
 * constructor's null check is an assert, so it is skipped when assertions are off.
 */
package com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDetailsActivity_MembersInjector implements MembersInjector<WithdrawDetailsActivity> {
  private final Provider<WithdrawDetailsPresenter> presenterProvider;

  public WithdrawDetailsActivity_MembersInjector(Provider<WithdrawDetailsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawDetailsActivity> create(Provider<WithdrawDetailsPresenter> presenterProvider) {
    return new WithdrawDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WithdrawDetailsActivity instance, Provider<WithdrawDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
