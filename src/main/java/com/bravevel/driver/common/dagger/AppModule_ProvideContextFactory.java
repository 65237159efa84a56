/*
 * Exposes the Context held by AppModule as a Factory<Context>, returning the module's stored
 * instance through provideContext on each get().
 */
package com.bravevel.driver.common.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {

  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {  
    // Throws a NullPointerException with this message when the module was constructed with a null
    // Context.
    return Preconditions.checkNotNull(
        module.provideContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {    
    return new AppModule_ProvideContextFactory(module);
  }
}
