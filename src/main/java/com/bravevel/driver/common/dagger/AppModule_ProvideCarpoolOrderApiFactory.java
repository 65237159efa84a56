/*
 * Supplies CarpoolOrderApi to the graph: get() delegates to provideCarpoolOrderApi, which asks
 * spProvider for an SP and passes it to AppModule.provideCarpoolOrderApi.
 */
package com.bravevel.driver.common.dagger;

import com.bravevel.driver.api.CarpoolOrderApi;
import com.bravevel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarpoolOrderApiFactory implements Factory<CarpoolOrderApi> {

  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideCarpoolOrderApiFactory(AppModule module, Provider<SP> spProvider) {
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public CarpoolOrderApi get() {
    return provideCarpoolOrderApi();
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if the module
   * returns null, so callers never receive null.
   */
  public CarpoolOrderApi provideCarpoolOrderApi() {  
    return Preconditions.checkNotNull(
        module.provideCarpoolOrderApi(spProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, with the result typed as Factory<CarpoolOrderApi>.
   */
  public static Factory<CarpoolOrderApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideCarpoolOrderApiFactory(module, spProvider);
  }
}
