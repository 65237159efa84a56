/*
 * Dagger factory that builds a CashListPresenter from a view provider and a UserRepository
 * provider, then passes the new instance through the members injector before returning it.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CashListPresenter_Factory implements Factory<CashListPresenter> {
  private final MembersInjector<CashListPresenter> membersInjector;

  private final Provider<CashListContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CashListPresenter_Factory(
      MembersInjector<CashListPresenter> membersInjector,
      Provider<CashListContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null providers are
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CashListPresenter get() {
    // Each call makes a new presenter and pulls fresh values from both providers, so this class
    // caches nothing.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CashListPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<CashListPresenter> create(
      MembersInjector<CashListPresenter> membersInjector,
      Provider<CashListContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CashListPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
