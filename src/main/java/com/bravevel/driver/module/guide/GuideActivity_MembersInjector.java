/*
 * Fills GuideActivity's package-visible sp and userRepository fields from two providers. The
 * fields can be set together through injectMembers or one at a time through the static helpers.
 */
package com.bravevel.driver.module.guide;

import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<SP> spProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public GuideActivity_MembersInjector(
      Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // A null activity fails fast, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every call, so injecting twice may assign new objects
    // unless the providers return the same one.
    instance.sp = spProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static MembersInjector<GuideActivity> create(
      Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    return new GuideActivity_MembersInjector(spProvider, userRepositoryProvider);
  }

  /**
   * The static helpers do no null check, so a null instance fails with a NullPointerException on
   * the field write.
   */
  public static void injectSp(GuideActivity instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectUserRepository(
      GuideActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
