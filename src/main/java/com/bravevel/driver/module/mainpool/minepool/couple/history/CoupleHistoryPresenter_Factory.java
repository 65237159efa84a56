/*
 * A Dagger Factory for CoupleHistoryPresenter. Each get pulls a view and a UserRepository from the
 * providers, calls the constructor with them, then passes the new instance through the members
 * injector.
 */
package com.bravevel.driver.module.mainpool.minepool.couple.history;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoupleHistoryPresenter_Factory implements Factory<CoupleHistoryPresenter> {
  private final MembersInjector<CoupleHistoryPresenter> membersInjector;

  private final Provider<CoupleHistoryContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CoupleHistoryPresenter_Factory(
      MembersInjector<CoupleHistoryPresenter> membersInjector,
      Provider<CoupleHistoryContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CoupleHistoryPresenter get() {
    // No instance is cached here, so every get call builds a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new CoupleHistoryPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor, which lets callers hold the result as a plain Factory.
   */
  public static Factory<CoupleHistoryPresenter> create(
      MembersInjector<CoupleHistoryPresenter> membersInjector,
      Provider<CoupleHistoryContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CoupleHistoryPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
