/*
 * Dagger factory that builds CarpoolOrderRepository from providers of the two carpool order API
 * versions.
 */
package com.bravevel.driver.data.carpoolOrder;

import com.bravevel.driver.api.CarpoolOrderApi;
import com.bravevel.driver.api.CarpoolOrderApiNew;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarpoolOrderRepository_Factory implements Factory<CarpoolOrderRepository> {
  private final Provider<CarpoolOrderApi> carpoolOrderApiProvider;
  private final Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider;

  public CarpoolOrderRepository_Factory(
      Provider<CarpoolOrderApi> carpoolOrderApiProvider,
      Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider) {
    // The null checks are Java asserts, so they only take effect when assertions are enabled at
    // run time.
    assert carpoolOrderApiProvider != null;
    this.carpoolOrderApiProvider = carpoolOrderApiProvider;
    assert carpoolOrderApiNewProvider != null;
    this.carpoolOrderApiNewProvider = carpoolOrderApiNewProvider;
  }

  @Override
  public CarpoolOrderRepository get() {
    // Both providers are asked again on every get, and a new repository is produced each time.
    return new CarpoolOrderRepository(carpoolOrderApiProvider.get(), carpoolOrderApiNewProvider.get());
  }

  public static Factory<CarpoolOrderRepository> create(
      Provider<CarpoolOrderApi> carpoolOrderApiProvider,
      Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider) {
    // create only wraps the given providers in a new factory; nothing is resolved until get.
    return new CarpoolOrderRepository_Factory(carpoolOrderApiProvider, carpoolOrderApiNewProvider);
  }
}
