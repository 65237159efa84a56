/*
 * Builds DutyRemoteSource objects for Dagger from three injected providers. The static create
 * method wraps the providers in a factory. Each get call then asks every provider for a value and
 * passes them to the constructor in the order driver API, user repository, car-pool API.
 */
package com.bravevel.driver.data.duty.remote;

import com.bravevel.driver.api.DriverApi;
import com.bravevel.driver.api.DriverApiCarPool;
import com.bravevel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRemoteSource_Factory implements Factory<DutyRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DriverApiCarPool> driverApiCarPoolProvider;

  public DutyRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DriverApiCarPool> driverApiCarPoolProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider is
    // stored and get throws NullPointerException when it calls it.
    assert driverApiProvider != null;
    this.driverApiProvider = driverApiProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert driverApiCarPoolProvider != null;
    this.driverApiCarPoolProvider = driverApiCarPoolProvider;
  }

  @Override
  public DutyRemoteSource get() {
    return new DutyRemoteSource(
        driverApiProvider.get(), userRepositoryProvider.get(), driverApiCarPoolProvider.get());
  }

  public static Factory<DutyRemoteSource> create(
      Provider<DriverApi> driverApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DriverApiCarPool> driverApiCarPoolProvider) {
    return new DutyRemoteSource_Factory(
        driverApiProvider, userRepositoryProvider, driverApiCarPoolProvider);
  }
}
