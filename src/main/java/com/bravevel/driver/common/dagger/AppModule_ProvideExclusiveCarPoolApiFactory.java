/*
 * Feeds ExclusiveCarPoolApi into the graph by calling AppModule.provideExclusiveCarPoolApi with
 * the SP that spProvider returns, on each get(), with no caching of its own.
 */
package com.bravevel.driver.common.dagger;

import com.bravevel.driver.api.ExclusiveCarPoolApi;
import com.bravevel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideExclusiveCarPoolApiFactory implements Factory<ExclusiveCarPoolApi> {

  private final AppModule module;
  /**
   * The client receives whatever SP this provider returns at the moment get() is called.
   */
  private final Provider<SP> spProvider;

  public AppModule_ProvideExclusiveCarPoolApiFactory(AppModule module, Provider<SP> spProvider) {
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public ExclusiveCarPoolApi get() {
    return provideExclusiveCarPoolApi();
  }

  public ExclusiveCarPoolApi provideExclusiveCarPoolApi() {  
    // If the module returns a null client, this throws a NullPointerException with the message
    // below instead of returning.
    return Preconditions.checkNotNull(
        module.provideExclusiveCarPoolApi(spProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExclusiveCarPoolApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideExclusiveCarPoolApiFactory(module, spProvider);
  }
}
