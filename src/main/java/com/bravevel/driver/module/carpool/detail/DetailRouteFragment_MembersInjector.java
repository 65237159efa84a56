/*
 * Sets the presenter field of a DetailRouteFragment from a Provider. The instance method
 * injectMembers rejects a null fragment with a NullPointerException, while the static
 * injectPresenter skips that check. Both methods ask the provider anew on each call, so whether
 * fragments share a presenter depends only on how the provider is scoped.
 */
package com.bravevel.driver.module.carpool.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailRouteFragment_MembersInjector implements MembersInjector<DetailRouteFragment> {
  private final Provider<DetailRoutePresenter> presenterProvider;

  public DetailRouteFragment_MembersInjector(Provider<DetailRoutePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailRouteFragment> create(
      Provider<DetailRoutePresenter> presenterProvider) {  
    return new DetailRouteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailRouteFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DetailRouteFragment instance, Provider<DetailRoutePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
