/*
 * Sets DriverCenterFragment's presenter field from a provider. The instance method checks for
 * null, and the static helper does not.
 */
package com.bravevel.driver.module.account.center;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCenterFragment_MembersInjector implements MembersInjector<DriverCenterFragment> {
  private final Provider<DriverCenterPresenter> presenterProvider;

  public DriverCenterFragment_MembersInjector(Provider<DriverCenterPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverCenterFragment> create(Provider<DriverCenterPresenter> presenterProvider) {  
    return new DriverCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverCenterFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again. Whether it returns a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, a null instance here fails only when the field is assigned.
   */
  public static void injectPresenter(DriverCenterFragment instance, Provider<DriverCenterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
