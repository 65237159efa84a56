/*
 * Supplies UserRemoteSource instances for dependency injection by holding eight providers and, on
 * each get(), asking every provider for a value and passing the values in a fixed order to the
 * UserRemoteSource constructor. The static create method builds the same factory and returns it as
 * the Factory interface. Nothing is cached here, so every get() yields a new UserRemoteSource,
 * while whether the dependencies inside it are shared depends on the providers supplied.
 */
package com.bravevel.driver.data.user.remote;

import android.content.Context;

import com.bravevel.driver.api.DriverApi;
import com.bravevel.driver.api.DriverApiCarPool;
import com.bravevel.driver.api.ErrorLogApi;
import com.bravevel.driver.api.ExclusiveCarPoolApi;
import com.bravevel.driver.api.RootApi;
import com.bravevel.driver.api.RootCarpoolApi;
import com.bravevel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {
  /**
   * Each provider field is final and read only in get(), and its position in the constructor call
   * must match the parameter order of UserRemoteSource.
   */
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<RootApi> rootApiProvider;

  private final Provider<DriverApiCarPool> driverApiCarPoolProvider;

  private final Provider<RootCarpoolApi> rootCarpoolApiProvider;

  private final Provider<ExclusiveCarPoolApi> exclusiveCarPoolApiProvider;

  private final Provider<ErrorLogApi> errorLogApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SP> spProvider;

  public UserRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider,
      Provider<RootApi> rootApiProvider,
      Provider<DriverApiCarPool> driverApiCarPoolProvider,
      Provider<RootCarpoolApi> rootCarpoolApiProvider,
      Provider<ExclusiveCarPoolApi> exclusiveCarPoolApiProvider,
      Provider<ErrorLogApi> errorLogApiProvider,
      Provider<Context> contextProvider,
      Provider<SP> spProvider) {
    // Java assert statements run only when assertions are enabled, so with them off a null
    // provider is stored as is and the failure shows up as a NullPointerException on the first
    // get().
    assert driverApiProvider != null;
    this.driverApiProvider = driverApiProvider;
    assert rootApiProvider != null;
    this.rootApiProvider = rootApiProvider;
    assert driverApiCarPoolProvider != null;
    this.driverApiCarPoolProvider = driverApiCarPoolProvider;
    assert rootCarpoolApiProvider != null;
    this.rootCarpoolApiProvider = rootCarpoolApiProvider;
    assert exclusiveCarPoolApiProvider != null;
    this.exclusiveCarPoolApiProvider = exclusiveCarPoolApiProvider;
    assert errorLogApiProvider != null;
    this.errorLogApiProvider = errorLogApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public UserRemoteSource get() {
    // Arguments are evaluated left to right, so the providers are queried from driverApi through
    // sp on every call, and a provider that throws stops construction at that point.
    return new UserRemoteSource(
        driverApiProvider.get(),
        rootApiProvider.get(),
        driverApiCarPoolProvider.get(),
        rootCarpoolApiProvider.get(),
        exclusiveCarPoolApiProvider.get(),
        errorLogApiProvider.get(),
        contextProvider.get(),
        spProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as Factory so callers depend only on the interface.
   */
  public static Factory<UserRemoteSource> create(
      Provider<DriverApi> driverApiProvider,
      Provider<RootApi> rootApiProvider,
      Provider<DriverApiCarPool> driverApiCarPoolProvider,
      Provider<RootCarpoolApi> rootCarpoolApiProvider,
      Provider<ExclusiveCarPoolApi> exclusiveCarPoolApiProvider,
      Provider<ErrorLogApi> errorLogApiProvider,
      Provider<Context> contextProvider,
      Provider<SP> spProvider) {
    return new UserRemoteSource_Factory(
        driverApiProvider,
        rootApiProvider,
        driverApiCarPoolProvider,
        rootCarpoolApiProvider,
        exclusiveCarPoolApiProvider,
        errorLogApiProvider,
        contextProvider,
        spProvider);
  }
}
