/*
 * Sets the activity's presenter field from a provider. The component calls injectMembers once for
 * each inject.
 */
package com.bravevel.driver.module.mainpool.minepool.wagesdetailpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WagesDetailPoolActivity_MembersInjector
    implements MembersInjector<WagesDetailPoolActivity> {
  private final Provider<WagesDetailPoolPresenter> presenterProvider;

  public WagesDetailPoolActivity_MembersInjector(Provider<WagesDetailPoolPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WagesDetailPoolActivity> create(
      Provider<WagesDetailPoolPresenter> presenterProvider) {
    return new WagesDetailPoolActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WagesDetailPoolActivity instance) {
    // A null activity fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A static variant that sets the field from any provider given. It does no null check on the
   * instance.
   */
  public static void injectPresenter(
      WagesDetailPoolActivity instance, Provider<WagesDetailPoolPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
