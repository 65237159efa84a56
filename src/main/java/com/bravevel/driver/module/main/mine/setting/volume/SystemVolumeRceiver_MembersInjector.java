/*
 * Fills the userRepository field of a SystemVolumeRceiver from a provider, asking the provider
 * again on every injection.
 */
package com.bravevel.driver.module.main.mine.setting.volume;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemVolumeRceiver_MembersInjector implements MembersInjector<SystemVolumeRceiver> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SystemVolumeRceiver_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SystemVolumeRceiver> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SystemVolumeRceiver_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(SystemVolumeRceiver instance) {
    // A null instance throws a NullPointerException with a message at once, instead of failing
    // later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers for callers that hold only a provider, but without
   * the null check, so a null instance fails on the field write itself.
   */
  public static void injectUserRepository(
      SystemVolumeRceiver instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
