/*
 * Sets the Application's two injected fields by calling get on one provider each. Every
 * injectMembers call asks the providers again, so a provider without a scope may hand out a new
 * object each time. The static inject methods set a single field for callers that hold only one
 * provider.
 */
package com.bravevel.driver.common;

import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the sp and userRepository fields of the Application from their providers.
 */
public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<SP> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public Application_MembersInjector(
      Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    // assert runs only when JVM assertions are enabled; otherwise a null provider is accepted here
    // and fails with a NullPointerException at injection time.
    assert spProvider != null;
    this.spProvider = spProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<Application> create(
      Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    return new Application_MembersInjector(spProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // A null target is rejected up front with a clear message, instead of failing at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sp = spProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectSp(Application instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectUserRepository(
      Application instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
