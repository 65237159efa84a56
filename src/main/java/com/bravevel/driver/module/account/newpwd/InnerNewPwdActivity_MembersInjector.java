/*
 * Puts the repository from its provider into InnerNewPwdActivity's userRepository field; the
 * activity reaches this injector through the app component in onCreate.
 */
package com.bravevel.driver.module.account.newpwd;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerNewPwdActivity_MembersInjector implements MembersInjector<InnerNewPwdActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InnerNewPwdActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<InnerNewPwdActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new InnerNewPwdActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(InnerNewPwdActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read at injection time, so the field gets whatever instance it returns then.
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Static helper that sets only this field, with the same effect as injectMembers.
   */
  public static void injectUserRepository(
      InnerNewPwdActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
