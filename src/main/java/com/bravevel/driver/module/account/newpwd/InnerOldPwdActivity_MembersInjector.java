/*
 * Assigns InnerOldPwdActivity's userRepository field from a UserRepository Provider, either
 * through an injector instance or through the static injectUserRepository helper.
 */
package com.bravevel.driver.module.account.newpwd;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerOldPwdActivity_MembersInjector implements MembersInjector<InnerOldPwdActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InnerOldPwdActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<InnerOldPwdActivity> create(
      Provider<UserRepository> userRepositoryProvider) {  
    return new InnerOldPwdActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(InnerOldPwdActivity instance) {  
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether activities share one repository depends on the
    // provider.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      InnerOldPwdActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
