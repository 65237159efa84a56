/*
 * Sets a WalletPoolActivity's presenter field from a provider. DaggerWalletPoolComponent creates
 * this injector and calls injectMembers on each inject, and each call takes a fresh get() from the
 * provider.
 */
package com.bravevel.driver.module.mainpool.walletpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletPoolActivity_MembersInjector implements MembersInjector{

  private final Provider<WalletPoolPresenter> presenterProvider;


  @Override
  public void injectMembers(Object instance) {
    // The raw type means any object is cast here, so passing something other than the activity
    // fails with ClassCastException.
    injectActivity((WalletPoolActivity) instance);
  }

  public WalletPoolActivity_MembersInjector(Provider<WalletPoolPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletPoolActivity> create(Provider<WalletPoolPresenter> presenterProvider) {
    return new WalletPoolActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(WalletPoolActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WalletPoolActivity instance, Provider<WalletPoolPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

}
