/*
 * Fills RulesActivity's @Inject presenter field from a provider. injectMembers rejects a null
 * activity, while the static injectPresenter does no null check.
 */
package com.bravevel.driver.module.main.mine.wallet.rules;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulesActivity_MembersInjector
    implements MembersInjector<RulesActivity> {
  private final Provider<RulesPresenter> presenterProvider;

  public RulesActivity_MembersInjector(Provider<RulesPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RulesActivity> create(
      Provider<RulesPresenter> presenterProvider) {
    return new RulesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RulesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes whatever the provider returns now; whether that instance is shared
    // depends on the provider.
    instance.presenter = this.presenterProvider.get();
  }

  public static void injectPresenter(
      RulesActivity instance, Provider<RulesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
