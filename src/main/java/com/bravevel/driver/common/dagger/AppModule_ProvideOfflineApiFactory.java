/*
 * Turns AppModule.provideOfflineApi into a Factory<OfflineApi>: each get() pulls an SP from
 * spProvider, passes it to the module, and null-checks the OfflineApi it returns.
 */
package com.bravevel.driver.common.dagger;

import com.bravevel.driver.api.OfflineApi;
import com.bravevel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOfflineApiFactory implements Factory<OfflineApi> {

  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideOfflineApiFactory(AppModule module, Provider<SP> spProvider) {
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public OfflineApi get() {
    return provideOfflineApi();
  }

  /**
   * This method can be called directly as well as through get(); both take the same path and make
   * the same provider and module calls.
   */
  public OfflineApi provideOfflineApi() {  
    return Preconditions.checkNotNull(
        module.provideOfflineApi(spProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<OfflineApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideOfflineApiFactory(module, spProvider);
  }
}
