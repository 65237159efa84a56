/*
 * Dagger factory that builds an AnalyzeRepository from a DriverApi provider and an SP provider.
 */
package com.bravevel.driver.data.analyze;

import com.bravevel.driver.api.DriverApi;
import com.bravevel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyzeRepository_Factory implements Factory<AnalyzeRepository> {
  private final Provider<DriverApi> driverApiProvider;
  private final Provider<SP> sPProvider;

  public AnalyzeRepository_Factory(
      Provider<DriverApi> driverApiProvider,
      Provider<SP> sPProvider) {
    // These null checks are Java asserts, so they only take effect when assertions are enabled.
    assert driverApiProvider != null;
    this.driverApiProvider = driverApiProvider;
    assert sPProvider != null;
    this.sPProvider = sPProvider;
  }

  @Override
  public AnalyzeRepository get() {
    // Each get call pulls fresh values from both providers and constructs a new repository; any
    // sharing depends on how the providers are scoped.
    return new AnalyzeRepository(driverApiProvider.get(), sPProvider.get());
  }

  public static Factory<AnalyzeRepository> create(
      Provider<DriverApi> driverApiProvider,
      Provider<SP> sPProvider) {
    return new AnalyzeRepository_Factory(driverApiProvider, sPProvider);
  }
}
