/*
 * Creates a new TreatyPresenter on each get: it passes the view from its provider to the
 * constructor, then runs the members injector over the new object.
 */
package com.bravevel.driver.module.main.mine.setting.treaty;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TreatyPresenter_Factory implements Factory<TreatyPresenter> {
  private final MembersInjector<TreatyPresenter> treatyPresenterMembersInjector;
  private final Provider<TreatyContract.View> viewProvider;

  public TreatyPresenter_Factory(
      MembersInjector<TreatyPresenter> treatyPresenterMembersInjector,
      Provider<TreatyContract.View> viewProvider) {
    assert treatyPresenterMembersInjector != null;
    this.treatyPresenterMembersInjector = treatyPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TreatyPresenter get() {
    // A new presenter is built on every call, so two inject calls on one component yield two
    // separate presenters. With the no-op injector used by DaggerTreatyComponent, the object comes
    // back exactly as constructed.
    return MembersInjectors.injectMembers(
        treatyPresenterMembersInjector, new TreatyPresenter(viewProvider.get()));
  }

  public static Factory<TreatyPresenter> create(
      MembersInjector<TreatyPresenter> treatyPresenterMembersInjector,
      Provider<TreatyContract.View> viewProvider) {
    return new TreatyPresenter_Factory(treatyPresenterMembersInjector, viewProvider);
  }
}
