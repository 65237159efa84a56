/*
 * Hands out RootCarpoolApi by calling AppModule.provideRootCarpoolApi with an SP taken from
 * spProvider on each get(). It stores no result, so every call goes through the module method
 * again.
 */
package com.bravevel.driver.common.dagger;

import com.bravevel.driver.api.RootCarpoolApi;
import com.bravevel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarPoolApiFactory implements Factory<RootCarpoolApi> {

  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideCarPoolApiFactory(AppModule module, Provider<SP> spProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public RootCarpoolApi get() {
    return provideRootCarpoolApi();
  }

  public RootCarpoolApi provideRootCarpoolApi() {  
    return Preconditions.checkNotNull(
        module.provideRootCarpoolApi(spProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RootCarpoolApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideCarPoolApiFactory(module, spProvider);
  }
}
