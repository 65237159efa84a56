/*
 * Fills IdCardPoolActivity's presenter field from a provider. injectMembers rejects a null
 * activity with NullPointerException, and each call assigns the value returned by
 * presenterProvider.get().
 */
package com.bravevel.driver.module.account.idcardpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdCardPoolActivity_MembersInjector
    implements MembersInjector<IdCardPoolActivity> {
  private final Provider<IdCardPoolPresenter> presenterProvider;

  public IdCardPoolActivity_MembersInjector(Provider<IdCardPoolPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IdCardPoolActivity> create(
      Provider<IdCardPoolPresenter> presenterProvider) {
    return new IdCardPoolActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IdCardPoolActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static variant sets the same field from whichever provider it is given, without the null
   * check on the activity.
   */
  public static void injectPresenter(
      IdCardPoolActivity instance, Provider<IdCardPoolPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
