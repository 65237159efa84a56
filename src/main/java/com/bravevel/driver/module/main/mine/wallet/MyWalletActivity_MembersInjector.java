/*
 * Fills the presenter field of a MyWalletActivity with the result of its Provider each time
 * injection runs; the field is package-private, so this class lives in the same package.
 */
package com.bravevel.driver.module.main.mine.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
  private final Provider<MyWalletPresenter> presenterProvider;

  public MyWalletActivity_MembersInjector(Provider<MyWalletPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyWalletActivity> create(Provider<MyWalletPresenter> presenterProvider) {  
    return new MyWalletActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {  
    // A null target fails with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that writes the field directly with no null check, so a null instance throws on
   * the field write.
   */
  public static void injectPresenter(MyWalletActivity instance, Provider<MyWalletPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
