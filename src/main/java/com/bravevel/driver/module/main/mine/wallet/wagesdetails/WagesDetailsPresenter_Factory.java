/*
 * Builds WagesDetailsPresenter objects for Dagger. It holds one provider for each constructor
 * argument plus a members injector. Each get call asks every provider again, constructs a new
 * presenter and then runs member injection on it. The static create method only wraps the
 * constructor.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WagesDetailsPresenter_Factory implements Factory<WagesDetailsPresenter> {
  private final MembersInjector<WagesDetailsPresenter> membersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<WagesDetailsContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;

  public WagesDetailsPresenter_Factory(
      MembersInjector<WagesDetailsPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WagesDetailsContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public WagesDetailsPresenter get() {
    // injectMembers returns the presenter it was given once its members are injected, so the
    // result is that same new object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WagesDetailsPresenter(
            userRepositoryProvider.get(), viewProvider.get(), orderRepositoryProvider.get()));
  }

  public static Factory<WagesDetailsPresenter> create(
      MembersInjector<WagesDetailsPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WagesDetailsContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new WagesDetailsPresenter_Factory(
        membersInjector, userRepositoryProvider, viewProvider, orderRepositoryProvider);
  }
}
