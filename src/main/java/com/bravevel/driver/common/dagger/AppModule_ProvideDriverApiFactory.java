/*
 * Wraps AppModule.provideDriverApi as a Factory<DriverApi>, feeding it the SP from spProvider on
 * every get() and rejecting a null result.
 */
package com.bravevel.driver.common.dagger;

import com.bravevel.driver.api.DriverApi;
import com.bravevel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDriverApiFactory implements Factory<DriverApi> {

  private final AppModule module;
  /**
   * The SP is resolved lazily: it is requested only when get() is called, not when the factory is
   * made.
   */
  private final Provider<SP> spProvider;

  public AppModule_ProvideDriverApiFactory(AppModule module, Provider<SP> spProvider) {
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public DriverApi get() {
    return provideDriverApi();
  }

  /**
   * The non-null check turns a null from the module into an immediate NullPointerException.
   */
  public DriverApi provideDriverApi() {  
    return Preconditions.checkNotNull(
        module.provideDriverApi(spProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideDriverApiFactory(module, spProvider);
  }
}
