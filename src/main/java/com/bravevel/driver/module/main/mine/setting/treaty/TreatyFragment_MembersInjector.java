/*
 * Writes a presenter taken from its provider into a TreatyFragment's presenter field, asking the
 * provider again on every call.
 */
package com.bravevel.driver.module.main.mine.setting.treaty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreatyFragment_MembersInjector implements MembersInjector<TreatyFragment> {
  private final Provider<TreatyPresenter> presenterProvider;

  public TreatyFragment_MembersInjector(Provider<TreatyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TreatyFragment> create(Provider<TreatyPresenter> presenterProvider) {
    return new TreatyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TreatyFragment instance) {
    // A null target fails here at once with a clear message. The static injectPresenter below
    // makes the same assignment without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TreatyFragment instance, Provider<TreatyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
