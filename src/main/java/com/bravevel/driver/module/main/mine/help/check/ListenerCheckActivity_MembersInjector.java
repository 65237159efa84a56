/*
 * Fills the presenter field of a ListenerCheckActivity from a provider. injectMembers rejects a
 * null activity with a NullPointerException. The static injectPresenter sets the same field
 * without that null check.
 */
package com.bravevel.driver.module.main.mine.help.check;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenerCheckActivity_MembersInjector implements MembersInjector<ListenerCheckActivity> {
  private final Provider<ListenerCheckPresenter> presenterProvider;

  public ListenerCheckActivity_MembersInjector(Provider<ListenerCheckPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListenerCheckActivity> create(
      Provider<ListenerCheckPresenter> presenterProvider) {
    return new ListenerCheckActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListenerCheckActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so the field takes whatever the provider returns
    // at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ListenerCheckActivity instance,
      Provider<ListenerCheckPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
