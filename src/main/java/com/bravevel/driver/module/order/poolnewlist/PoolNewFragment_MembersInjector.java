/*
 * Supplies PoolNewFragment with its presenter. injectMembers takes a new value from the provider
 * on each call and writes it into the presenter field. The static injectPresenter does the same
 * for a given instance without null checking.
 */
package com.bravevel.driver.module.order.poolnewlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoolNewFragment_MembersInjector implements MembersInjector<PoolNewFragment> {
  /**
   * Asked once for each injected fragment. Whether the same presenter comes back each time depends
   * on the provider.
   */
  private final Provider<PoolNewPresenter> presenterProvider;

  public PoolNewFragment_MembersInjector(Provider<PoolNewPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PoolNewFragment> create(Provider<PoolNewPresenter> presenterProvider) {  
      return new PoolNewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PoolNewFragment instance) {  
    // A null instance fails at once, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PoolNewFragment instance, Provider<PoolNewPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
