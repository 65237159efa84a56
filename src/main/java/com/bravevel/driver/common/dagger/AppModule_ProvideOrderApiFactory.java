/*
 * Serves OrderApi requests by passing the current spProvider.get() result to
 * AppModule.provideOrderApi on every get(), then rejecting a null result.
 */
package com.bravevel.driver.common.dagger;

import com.bravevel.driver.api.OrderApi;
import com.bravevel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderApiFactory implements Factory<OrderApi> {

  private final AppModule module;
  /**
   * The SP is requested anew on each get(); the factory never holds an SP itself.
   */
  private final Provider<SP> spProvider;

  public AppModule_ProvideOrderApiFactory(AppModule module, Provider<SP> spProvider) {
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public OrderApi get() {
    return provideOrderApi();
  }

  public OrderApi provideOrderApi() {  
    // checkNotNull throws a NullPointerException with the given text if provideOrderApi returns
    // null.
    return Preconditions.checkNotNull(
        module.provideOrderApi(spProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideOrderApiFactory(module, spProvider);
  }
}
