/*
 * Sets the activity's presenter field from a provider; the component calls injectMembers() once
 * per inject(), and each call takes a fresh value from the provider.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool.passbill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassBillActivity_MembersInjector implements MembersInjector<PassBillActivity> {
  private final Provider<PassBillPresenter> presenterProvider;

  public PassBillActivity_MembersInjector(Provider<PassBillPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PassBillActivity> create(Provider<PassBillPresenter> presenterProvider) {  
      return new PassBillActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PassBillActivity instance) {  
    // Rejects null up front with an explicit message rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Performs the same field write as injectMembers() but without the null check, so a null
   * instance fails with a plain NullPointerException.
   */
  public static void injectPresenter(PassBillActivity instance, Provider<PassBillPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
