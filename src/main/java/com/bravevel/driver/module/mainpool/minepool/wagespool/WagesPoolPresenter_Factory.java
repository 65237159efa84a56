/*
 * Dagger factory for WagesPoolPresenter. Each get() pulls the view and both repositories from
 * their providers, builds a new presenter through its constructor, and then passes it to the
 * members injector. The static create method only wraps the constructor. The null checks use Java
 * assert, so they take effect only when assertions are enabled.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WagesPoolPresenter_Factory implements Factory<WagesPoolPresenter> {
  /**
   * Applied after construction, so member injection sees a presenter whose constructor fields are
   * already set.
   */
  private final MembersInjector<WagesPoolPresenter> membersInjector;

  private final Provider<WagesPoolContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public WagesPoolPresenter_Factory(
      MembersInjector<WagesPoolPresenter> membersInjector,
      Provider<WagesPoolContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // With assertions disabled, a null provider is stored and only fails later, when get() calls
    // it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public WagesPoolPresenter get() {
    // No instance is cached. Each call makes a new presenter and calls every provider once, in
    // constructor argument order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WagesPoolPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<WagesPoolPresenter> create(
      MembersInjector<WagesPoolPresenter> membersInjector,
      Provider<WagesPoolContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new WagesPoolPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
