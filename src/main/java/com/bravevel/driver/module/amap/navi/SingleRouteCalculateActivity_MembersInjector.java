/*
 * Dagger-style members injector: it fills SingleRouteCalculateActivity.dispatchRepository from a
 * Provider each time an instance is injected.
 */
package com.bravevel.driver.module.amap.navi;

import com.bravevel.driver.data.dispatch.DispatchRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleRouteCalculateActivity_MembersInjector implements MembersInjector<SingleRouteCalculateActivity> {
  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public SingleRouteCalculateActivity_MembersInjector(Provider<DispatchRepository> dispatchRepositoryProvider) {  
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  public static MembersInjector<SingleRouteCalculateActivity> create(Provider<DispatchRepository> dispatchRepositoryProvider) {  
      return new SingleRouteCalculateActivity_MembersInjector(dispatchRepositoryProvider);
  }

  @Override
  public void injectMembers(SingleRouteCalculateActivity instance) {  
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dispatchRepository = dispatchRepositoryProvider.get();
  }

  /**
   * Static variant that takes the provider as an argument; it does not check the instance for
   * null.
   */
  public static void injectRepository(SingleRouteCalculateActivity instance, Provider<DispatchRepository> repositoryProvider) {  
    instance.dispatchRepository = repositoryProvider.get();
  }
}
