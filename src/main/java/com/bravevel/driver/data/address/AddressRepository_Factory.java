/*
 * Builds AddressRepository objects for dependency injection by pulling each of the three
 * constructor arguments from its provider on every get call. The providers are stored once at
 * construction and are read again for each new repository.
 */
package com.bravevel.driver.data.address;

import com.bravevel.driver.data.address.local.AddressLocalSource;
import com.bravevel.driver.data.address.remote.AddressRemoteSource;
import com.bravevel.driver.data.location.AMapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<AddressLocalSource> localLocationSourceProvider;
  private final Provider<AddressRemoteSource> remoteLocationSourceProvider;
  private final Provider<AMapManager> aMapManagerProvider;

  public AddressRepository_Factory(
      Provider<AddressLocalSource> localLocationSourceProvider,
      Provider<AddressRemoteSource> remoteLocationSourceProvider,
      Provider<AMapManager> aMapManagerProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException when get calls it.
    assert localLocationSourceProvider != null;
    this.localLocationSourceProvider = localLocationSourceProvider;
    assert remoteLocationSourceProvider != null;
    this.remoteLocationSourceProvider = remoteLocationSourceProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public AddressRepository get() {
    // Each call constructs a fresh repository; this factory keeps no instance of its own.
    return new AddressRepository(
        localLocationSourceProvider.get(),
        remoteLocationSourceProvider.get(),
        aMapManagerProvider.get());
  }

  /**
   * Static shortcut that is equivalent to calling the constructor with the same three providers.
   */
  public static Factory<AddressRepository> create(Provider<AddressLocalSource> localLocationSourceProvider, Provider<AddressRemoteSource> remoteLocationSourceProvider, Provider<AMapManager> aMapManagerProvider) {
    return new AddressRepository_Factory(localLocationSourceProvider, remoteLocationSourceProvider, aMapManagerProvider);
  }
}
