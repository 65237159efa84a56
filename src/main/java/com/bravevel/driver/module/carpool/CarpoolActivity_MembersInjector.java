/*
 * Fills CarpoolActivity's three injected fields from providers given at construction.
 * injectMembers rejects a null activity with NullPointerException, then pulls the user repository,
 * order repository and SP once each, in that order. The static inject methods each set one field
 * from a provider the caller passes in. Because the fields are package-private, the class lives in
 * the activity's package.
 */
package com.bravevel.driver.module.carpool;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolActivity_MembersInjector implements MembersInjector<CarpoolActivity> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<SP> spProvider;

  public CarpoolActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with NullPointerException at the first injection.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<CarpoolActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new CarpoolActivity_MembersInjector(
        userRepositoryProvider, orderRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(CarpoolActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether two activities share an instance depends on
    // the provider, not this class.
    instance.userRepository = userRepositoryProvider.get();
    instance.orderRepository = orderRepositoryProvider.get();
    instance.sharedPrefs = spProvider.get();
  }

  /**
   * The static injectors do no null check, so a null instance throws NullPointerException on the
   * field write.
   */
  public static void injectUserRepository(
      CarpoolActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectOrderRepository(
      CarpoolActivity instance, Provider<OrderRepository> orderRepositoryProvider) {
    instance.orderRepository = orderRepositoryProvider.get();
  }

  public static void injectSharedPrefs(CarpoolActivity instance, Provider<SP> spProvider) {
    instance.sharedPrefs = spProvider.get();
  }
}
