/*
 * Dagger factory that constructs DispatchRepository from UserRepository and OrderRepository
 * providers.
 */
package com.bravevel.driver.data.dispatch;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatchRepository_Factory implements Factory<DispatchRepository> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;

  public DispatchRepository_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // The null checks are Java asserts, so they only take effect when assertions are enabled.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public DispatchRepository get() {
    // Each get builds a new DispatchRepository, and every instance built here registers itself
    // with EventBus in its constructor.
    return new DispatchRepository(userRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static Factory<DispatchRepository> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new DispatchRepository_Factory(userRepositoryProvider, orderRepositoryProvider);
  }
}
