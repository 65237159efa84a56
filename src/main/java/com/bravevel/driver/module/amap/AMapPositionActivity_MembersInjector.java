/*
 * Dagger MembersInjector that sets AMapPositionActivity.userRepository from a Provider of
 * UserRepository. The provider is stored once, and it is asked for a value on each injection.
 */
package com.bravevel.driver.module.amap;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMapPositionActivity_MembersInjector
    implements MembersInjector<AMapPositionActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AMapPositionActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AMapPositionActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AMapPositionActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(AMapPositionActivity instance) {
    // A null activity fails at once with an explicit message, not at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Static form that takes the provider on every call and skips the null check.
   */
  public static void injectUserRepository(
      AMapPositionActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
