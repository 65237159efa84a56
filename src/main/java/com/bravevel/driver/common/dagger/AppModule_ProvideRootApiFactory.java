/*
 * Provides RootApi to the graph through get(), which looks up an SP via spProvider and hands it to
 * AppModule.provideRootApi, returning the result only if it is non-null.
 */
package com.bravevel.driver.common.dagger;

import com.bravevel.driver.api.RootApi;
import com.bravevel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRootApiFactory implements Factory<RootApi> {

  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideRootApiFactory(AppModule module, Provider<SP> spProvider) {
    // A null module or provider is caught here only when assertions are on; otherwise it fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public RootApi get() {
    return provideRootApi();
  }

  public RootApi provideRootApi() {  
    return Preconditions.checkNotNull(
        module.provideRootApi(spProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RootApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideRootApiFactory(module, spProvider);
  }
}
