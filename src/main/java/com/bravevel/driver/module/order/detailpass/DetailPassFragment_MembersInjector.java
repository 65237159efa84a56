/*
 * Fills the presenter field of a DetailPassFragment from a provider. The component calls
 * injectMembers; the static injectPresenter does the same assignment for one field without the
 * null check.
 */
package com.bravevel.driver.module.order.detailpass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailPassFragment_MembersInjector implements MembersInjector<DetailPassFragment> {
  private final Provider<DetailPassPresenter> presenterProvider;

  public DetailPassFragment_MembersInjector(
      Provider<DetailPassPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailPassFragment> create(
      Provider<DetailPassPresenter> presenterProvider) {
    return new DetailPassFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailPassFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, so presenter must stay non-private; each call takes a new get()
    // from the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DetailPassFragment instance, Provider<DetailPassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
