/*
 * Sets a DrawdFragment's presenter field from a provider. injectMembers rejects a null fragment,
 * while the static injectPresenter makes the same assignment for a given provider without that
 * check.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawdFragment_MembersInjector implements MembersInjector<DrawdFragment> {
  private final Provider<DrawdPresenter> presenterProvider;

  public DrawdFragment_MembersInjector(Provider<DrawdPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DrawdFragment> create(Provider<DrawdPresenter> presenterProvider) {
    return new DrawdFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DrawdFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider, so repeated injection replaces the field with
    // whatever the provider returns.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DrawdFragment instance, Provider<DrawdPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
