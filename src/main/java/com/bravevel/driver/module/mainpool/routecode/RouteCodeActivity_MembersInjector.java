/*
 * Fills RouteCodeActivity's @Inject fields from Providers. injectMembers sets sp and
 * userRepository together, while the static injectSp and injectUserRepository each set one field
 * on their own.
 */
package com.bravevel.driver.module.mainpool.routecode;

import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteCodeActivity_MembersInjector implements MembersInjector<RouteCodeActivity> {
  private final Provider<SP> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RouteCodeActivity_MembersInjector(Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider fails later, inside
    // injectMembers.
    assert spProvider != null;
    this.spProvider = spProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<RouteCodeActivity> create(Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    return new RouteCodeActivity_MembersInjector(spProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(RouteCodeActivity instance) {
    // A null instance fails at once with a clear message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new or a shared object depends on the provider's scope.
    instance.sp = spProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectSp(RouteCodeActivity instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectUserRepository(RouteCodeActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
