/*
 * Sets the activity's presenter field from a provider. injectMembers is what the component's
 * inject() calls, and it rejects a null activity with NullPointerException; the static
 * injectPresenter makes the same assignment without that check.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WagesPoolActivity_MembersInjector implements MembersInjector<WagesPoolActivity> {
  private final Provider<WagesPoolPresenter> presenterProvider;

  public WagesPoolActivity_MembersInjector(Provider<WagesPoolPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WagesPoolActivity> create(
      Provider<WagesPoolPresenter> presenterProvider) {
    return new WagesPoolActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WagesPoolActivity instance) {
    // Fails fast on null rather than later with a NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from the provider and overwrites any presenter already set.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WagesPoolActivity instance, Provider<WagesPoolPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
