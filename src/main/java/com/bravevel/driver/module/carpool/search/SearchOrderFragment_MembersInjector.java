/*
 * Sets the presenter field of a SearchOrderFragment from a Provider. injectMembers rejects a null
 * fragment, and each call asks the provider again, so whether instances are shared depends on the
 * provider.
 */
package com.bravevel.driver.module.carpool.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchOrderFragment_MembersInjector implements MembersInjector<SearchOrderFragment> {
  private final Provider<SearchOrderPresenter> presenterProvider;

  public SearchOrderFragment_MembersInjector(Provider<SearchOrderPresenter> presenterProvider) {
    // Java assert only checks when assertions are enabled, so a null provider may otherwise pass
    // here and fail later inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchOrderFragment> create(Provider<SearchOrderPresenter> presenterProvider) {
      return new SearchOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static path does no null check on instance.
   */
  public static void injectPresenter(SearchOrderFragment instance, Provider<SearchOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
