/*
 * Sets IdCardActivity's presenter field from a provider and takes a value from it on every
 * injection.
 */
package com.bravevel.driver.module.account.idcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdCardActivity_MembersInjector implements MembersInjector<IdCardActivity> {
  private final Provider<IdCardPresenter> presenterProvider;

  public IdCardActivity_MembersInjector(Provider<IdCardPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IdCardActivity> create(Provider<IdCardPresenter> presenterProvider) {
    return new IdCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IdCardActivity instance) {
    // A null activity is rejected with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that assigns only the presenter field and does not check the instance for null.
   */
  public static void injectPresenter(
      IdCardActivity instance, Provider<IdCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
