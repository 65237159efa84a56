/*
 * Sets LoginFragment.presenter from a Provider. injectMembers throws NullPointerException for a
 * null fragment and then assigns provider.get(), while the static injectPresenter assigns the same
 * way without that check. The constructor's non-null assert on the provider takes effect only when
 * assertions are enabled.
 */
package com.bravevel.driver.module.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {  
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenter> loginPresenterProvider) {  
    return new LoginFragment_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = loginPresenterProvider.get();
  }

  public static void injectPresenter(
      LoginFragment instance, Provider<LoginPresenter> loginPresenterProvider) {  
    instance.presenter = loginPresenterProvider.get();
  }
}
