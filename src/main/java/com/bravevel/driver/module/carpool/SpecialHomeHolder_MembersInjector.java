/*
 * Fills SpecialHomeHolder's injected HomeUIManager field. create wraps a provider in an injector,
 * and injectMembers sets the field from provider.get() on each call, rejecting a null instance
 * with NullPointerException. The static injectHomeUIManager sets the same field without that null
 * check. Both write the field directly, so it has to stay non-private.
 */
package com.bravevel.driver.module.carpool;

import com.bravevel.driver.data.homemanager.HomeUIManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialHomeHolder_MembersInjector implements MembersInjector<SpecialHomeHolder> {
  private final Provider<HomeUIManager> homeUIManagerProvider;

  public SpecialHomeHolder_MembersInjector(Provider<HomeUIManager> homeUIManagerProvider) {  
    // Only checked when Java assertions are enabled; otherwise a null provider is accepted here
    // and fails later at get().
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
  }

  public static MembersInjector<SpecialHomeHolder> create(Provider<HomeUIManager> homeUIManagerProvider) {  
      return new SpecialHomeHolder_MembersInjector(homeUIManagerProvider);
  }

  @Override
  public void injectMembers(SpecialHomeHolder instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeUIManager = homeUIManagerProvider.get();
  }

  public static void injectHomeUIManager(SpecialHomeHolder instance, Provider<HomeUIManager> homeUIManagerProvider) {
    instance.homeUIManager = homeUIManagerProvider.get();
  }
}
