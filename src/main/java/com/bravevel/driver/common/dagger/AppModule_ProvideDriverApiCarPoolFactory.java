/*
 * Produces DriverApiCarPool for the graph: get() runs provideDriverApiCarPool, which resolves SP
 * through spProvider first and only then calls AppModule.provideDriverApiCarPool.
 */
package com.bravevel.driver.common.dagger;

import com.bravevel.driver.api.DriverApiCarPool;
import com.bravevel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDriverApiCarPoolFactory implements Factory<DriverApiCarPool> {

  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideDriverApiCarPoolFactory(AppModule module, Provider<SP> spProvider) {
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public DriverApiCarPool get() {
    return provideDriverApiCarPool();
  }

  public DriverApiCarPool provideDriverApiCarPool() {  
    // spProvider.get() runs before the module method, so a failure while obtaining SP surfaces
    // here rather than inside the module.
    return Preconditions.checkNotNull(
        module.provideDriverApiCarPool(spProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<DriverApiCarPool> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideDriverApiCarPoolFactory(module, spProvider);
  }
}
