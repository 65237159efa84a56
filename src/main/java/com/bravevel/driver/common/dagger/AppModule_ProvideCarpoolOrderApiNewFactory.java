/*
 * Bridges AppModule.provideCarpoolOrderApiNew into a Factory: each get() fetches an SP from
 * spProvider and returns the module's CarpoolOrderApiNew after a null check.
 */
package com.bravevel.driver.common.dagger;

import com.bravevel.driver.api.CarpoolOrderApiNew;
import com.bravevel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarpoolOrderApiNewFactory implements Factory<CarpoolOrderApiNew> {

  /**
   * Both fields are final and set once, so a given factory always calls the same module and the
   * same SP provider.
   */
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideCarpoolOrderApiNewFactory(AppModule module, Provider<SP> spProvider) {
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public CarpoolOrderApiNew get() {
    return provideCarpoolOrderApiNew();
  }

  /**
   * Nothing is cached here: every get() calls spProvider and the module method again.
   */
  public CarpoolOrderApiNew provideCarpoolOrderApiNew() {  
    return Preconditions.checkNotNull(
        module.provideCarpoolOrderApiNew(spProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolOrderApiNew> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideCarpoolOrderApiNewFactory(module, spProvider);
  }
}
