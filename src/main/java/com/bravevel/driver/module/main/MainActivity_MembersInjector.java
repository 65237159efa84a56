/*
 * Sets MainActivity.userRepository from a provider, either through injectMembers on an instance or
 * through the static injectUserRepository helper. Each call asks the provider again.
 */
package com.bravevel.driver.module.main;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MainActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static MembersInjector<MainActivity> create(Provider<UserRepository> userRepositoryProvider) {
    return new MainActivity_MembersInjector(userRepositoryProvider);
  }

  /**
   * The static variant does no null check of its own. A null instance fails only when the field is
   * assigned.
   */
  public static void injectUserRepository(
      MainActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
