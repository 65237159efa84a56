/*
 * Creates UserRepository instances for Dagger from six providers: local and remote user sources,
 * an SP and three API clients. The constructor keeps each provider. get() asks every provider for
 * a value and passes all six to a new UserRepository. The static create() only forwards its
 * arguments to the constructor. This factory caches nothing, so each get() builds a separate
 * UserRepository.
 */
package com.bravevel.driver.data.user;

import com.bravevel.driver.api.DriverApi;
import com.bravevel.driver.api.DriverApiCarPool;
import com.bravevel.driver.api.ExclusiveCarPoolApi;
import com.bravevel.driver.data.user.local.UserLocalSource;
import com.bravevel.driver.data.user.remote.UserRemoteSource;
import com.bravevel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserLocalSource> localSourceProvider;

  private final Provider<UserRemoteSource> remoteSourceProvider;

  private final Provider<SP> spProvider;

  private final Provider<DriverApi> driverApiProvider;

  private final Provider<DriverApiCarPool> driverApiCarPoolProvider;

  private final Provider<ExclusiveCarPoolApi> exclusiveCarPoolApiProvider;

  public UserRepository_Factory(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider,
      Provider<DriverApi> driverApiProvider,
      Provider<DriverApiCarPool> driverApiCarPoolProvider,
      Provider<ExclusiveCarPoolApi> exclusiveCarPoolApiProvider) {
    // These asserts take effect only with assertions enabled. Without them, a null provider is
    // accepted and fails later inside get().
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
    assert driverApiProvider != null;
    this.driverApiProvider = driverApiProvider;
    assert driverApiCarPoolProvider != null;
    this.driverApiCarPoolProvider = driverApiCarPoolProvider;
    assert exclusiveCarPoolApiProvider != null;
    this.exclusiveCarPoolApiProvider = exclusiveCarPoolApiProvider;
  }

  @Override
  public UserRepository get() {
    // Every call builds a separate UserRepository and calls get() on all six providers in
    // declaration order. Whether the dependencies themselves are shared depends on those
    // providers.
    return new UserRepository(
        localSourceProvider.get(),
        remoteSourceProvider.get(),
        spProvider.get(),
        driverApiProvider.get(),
        driverApiCarPoolProvider.get(),
        exclusiveCarPoolApiProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order; it adds no checks beyond
   * the constructor's asserts.
   */
  public static Factory<UserRepository> create(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider,
      Provider<DriverApi> driverApiProvider,
      Provider<DriverApiCarPool> driverApiCarPoolProvider,
      Provider<ExclusiveCarPoolApi> exclusiveCarPoolApiProvider) {
    return new UserRepository_Factory(
        localSourceProvider,
        remoteSourceProvider,
        spProvider,
        driverApiProvider,
        driverApiCarPoolProvider,
        exclusiveCarPoolApiProvider);
  }
}
