/*
 * Builds CashPoolPresenter instances for dependency injection. Each get call takes a view and a
 * UserRepository from their providers, constructs a new presenter, runs the members injector on
 * it, and returns it. The static create method is how the component wires in the three
 * dependencies.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CashPoolPresenter_Factory
    implements Factory<CashPoolPresenter> {
  private final MembersInjector<CashPoolPresenter> membersInjector;

  private final Provider<CashPoolContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CashPoolPresenter_Factory(
      MembersInjector<CashPoolPresenter> membersInjector,
      Provider<CashPoolContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks run only when JVM assertions are enabled; with assertions off, a null provider
    // is stored and fails later, when get is first called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CashPoolPresenter get() {
    // No caching happens here: each call builds a new presenter and asks both providers again.
    return
        MembersInjectors.injectMembers(
            membersInjector, new CashPoolPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<CashPoolPresenter> create(
      MembersInjector<CashPoolPresenter> membersInjector,
      Provider<CashPoolContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CashPoolPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
