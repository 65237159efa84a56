/*
 * Builds OrderRemoteSource instances for Dagger. It holds one Provider for each of the four
 * constructor dependencies. On every get(), it pulls a value from each provider and passes them to
 * a new OrderRemoteSource. The static create() only calls the constructor and adds nothing else.
 */
package com.bravevel.driver.data.order.remote;

import com.bravevel.driver.api.DriverApiCarPool;
import com.bravevel.driver.api.ErrorLogApi;
import com.bravevel.driver.api.OrderApi;
import com.bravevel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {
  private final Provider<OrderApi> orderApiProvider;

  private final Provider<DriverApiCarPool> driverApiCarPoolProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ErrorLogApi> errorLogApiProvider;

  public OrderRemoteSource_Factory(
      Provider<OrderApi> orderApiProvider,
      Provider<DriverApiCarPool> driverApiCarPoolProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ErrorLogApi> errorLogApiProvider) {
    // These assert checks run only when the JVM has assertions enabled. Otherwise a null provider
    // is stored and only shows up as a NullPointerException on the first get().
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert driverApiCarPoolProvider != null;
    this.driverApiCarPoolProvider = driverApiCarPoolProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert errorLogApiProvider != null;
    this.errorLogApiProvider = errorLogApiProvider;
  }

  @Override
  public OrderRemoteSource get() {
    // Nothing is cached here, so each call yields a new OrderRemoteSource. The providers are
    // queried in constructor-argument order.
    return new OrderRemoteSource(
        orderApiProvider.get(),
        driverApiCarPoolProvider.get(),
        userRepositoryProvider.get(),
        errorLogApiProvider.get());
  }

  public static Factory<OrderRemoteSource> create(
      Provider<OrderApi> orderApiProvider,
      Provider<DriverApiCarPool> driverApiCarPoolProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ErrorLogApi> errorLogApiProvider) {
    return new OrderRemoteSource_Factory(
        orderApiProvider, driverApiCarPoolProvider, userRepositoryProvider, errorLogApiProvider);
  }
}
