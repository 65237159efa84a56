/*
 * Sets the presenter field of a HelpCenterActivity from a provider, fetching a new value on each
 * injection. The static injectPresenter does the same for a single instance but skips the null
 * check that injectMembers performs.
 */
package com.bravevel.driver.module.main.mine.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public  final  class HelpCenterActivity_MembersInjector implements MembersInjector<HelpCenterActivity> {
  private final Provider<HelpCenterPresenter> presenterProvider;

  public HelpCenterActivity_MembersInjector(Provider<HelpCenterPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HelpCenterActivity instance) {
    // A null instance is rejected up front with a NullPointerException carrying this message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HelpCenterActivity> create(
      Provider<HelpCenterPresenter> presenterProvider) {
    return new HelpCenterActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      HelpCenterActivity instance, Provider<HelpCenterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
