/*
 * Builds a DetailPoolPresenter by fetching the view from its provider, calling the @Inject
 * constructor, and then letting the members injector fill any injected fields or methods. A new
 * presenter is created on every get call.
 */
package com.bravevel.driver.module.order.listpool.detailpool;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetailPoolPresenter_Factory implements Factory<DetailPoolPresenter> {
  private final MembersInjector<DetailPoolPresenter> membersInjector;

  private final Provider<DetailPoolContract.View> viewProvider;

  public DetailPoolPresenter_Factory(
      MembersInjector<DetailPoolPresenter> membersInjector,
      Provider<DetailPoolContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public DetailPoolPresenter get() {
    // Member injection runs only after the constructor returns, so injected members are not yet
    // set while the constructor body runs.
    return MembersInjectors.injectMembers(
        membersInjector, new DetailPoolPresenter(viewProvider.get()));
  }

  public static Factory<DetailPoolPresenter> create(
      MembersInjector<DetailPoolPresenter> membersInjector,
      Provider<DetailPoolContract.View> viewProvider) {
    return new DetailPoolPresenter_Factory(membersInjector, viewProvider);
  }
}
