/*
 * Creates LocationRepository for Dagger by passing the SP from its provider to the injecting
 * constructor. get() itself builds a new object on each call, so any single-instance scoping must
 * come from outside it.
 */
package com.bravevel.driver.data.location;

import com.bravevel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<SP> sPProvider;

  public LocationRepository_Factory(Provider<SP> sPProvider) {
    assert sPProvider != null;
    this.sPProvider = sPProvider;
  }

  @Override
  public LocationRepository get() {
    return new LocationRepository(sPProvider.get());
  }

  public static Factory<LocationRepository> create(Provider<SP> sPProvider) {
    return new LocationRepository_Factory(sPProvider);
  }
}
