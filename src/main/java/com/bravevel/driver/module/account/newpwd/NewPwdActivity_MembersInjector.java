/*
 * Assigns NewPwdActivity's presenter field from a NewPwdPresenter Provider, either through an
 * injector instance or through the static injectPresenter helper.
 */
package com.bravevel.driver.module.account.newpwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPwdActivity_MembersInjector implements MembersInjector<NewPwdActivity> {
  private final Provider<NewPwdPresenter> presenterProvider;

  public NewPwdActivity_MembersInjector(Provider<NewPwdPresenter> presenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewPwdActivity> create(Provider<NewPwdPresenter> presenterProvider) {  
    return new NewPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewPwdActivity instance) {  
    // A null activity is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether the presenter is shared depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewPwdActivity instance, Provider<NewPwdPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
