/*
 * Builds ErrorLogApi values on demand: get() passes the SP from spProvider to
 * AppModule.provideErrorLogApi and null-checks what comes back.
 */
package com.bravevel.driver.common.dagger;

import com.bravevel.driver.api.ErrorLogApi;
import com.bravevel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideErrorLogApiFactory implements Factory<ErrorLogApi> {

  private final AppModule module;
  private final Provider<SP> spProvider;

  /**
   * Both arguments are expected to be non-null, but the asserts check this only when assertions
   * are enabled.
   */
  public AppModule_ProvideErrorLogApiFactory(AppModule module, Provider<SP> spProvider) {
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public ErrorLogApi get() {
    return provideErrorLogApi();
  }

  public ErrorLogApi provideErrorLogApi() {  
    return Preconditions.checkNotNull(
        module.provideErrorLogApi(spProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call; the new factories share only the module and provider
   * passed in.
   */
  public static Factory<ErrorLogApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideErrorLogApiFactory(module, spProvider);
  }
}
