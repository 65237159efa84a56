/*
 * Supplies SP by passing the Context from contextProvider to AppModule.provideSP on every get()
 * and null-checking the result. It produces the type that every API factory's spProvider yields.
 */
package com.bravevel.driver.common.dagger;

import android.content.Context;

import com.bravevel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSPFactory implements Factory<SP> {

  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSPFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SP get() {
    return provideSP();
  }

  public SP provideSP() {  
    // Each call asks contextProvider again and builds a new SP through the module, since nothing
    // is cached here.
    return Preconditions.checkNotNull(
        module.provideSP(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SP> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSPFactory(module, contextProvider);
  }
}
