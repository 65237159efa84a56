/*
 * Fills AboutActivity's userRepository field from a provider. The instance method rejects a null
 * activity; the static helper takes its own provider instead.
 */
package com.bravevel.driver.module.main.mine.setting.about;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AboutActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called again on every injection, so whether the repository is shared depends
    // on that provider.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static MembersInjector<AboutActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AboutActivity_MembersInjector(userRepositoryProvider);
  }

  public static void injectUserRepository(
      AboutActivity instance, Provider<UserRepository> userRepositoryProvider) {
    // Unlike injectMembers, this path has no null check on the activity.
    instance.userRepository = userRepositoryProvider.get();
  }
}
