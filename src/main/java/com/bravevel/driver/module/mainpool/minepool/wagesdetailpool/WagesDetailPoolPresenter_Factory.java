/*
 * Dagger factory that builds WagesDetailPoolPresenter for injection. Each get call pulls a fresh
 * view and both repositories from their providers, constructs a new presenter, then runs the
 * members injector on it before returning it, so this class caches no instance. create is the
 * static entry point that wraps the four dependencies into a factory.
 */
package com.bravevel.driver.module.mainpool.minepool.wagesdetailpool;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WagesDetailPoolPresenter_Factory implements Factory<WagesDetailPoolPresenter> {
  private final MembersInjector<WagesDetailPoolPresenter> membersInjector;

  private final Provider<WagesDetailPoolContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public WagesDetailPoolPresenter_Factory(
      MembersInjector<WagesDetailPoolPresenter> membersInjector,
      Provider<WagesDetailPoolContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in get.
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
  public WagesDetailPoolPresenter get() {
    // Construction comes first and member injection second, so injected members are set only after
    // the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WagesDetailPoolPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<WagesDetailPoolPresenter> create(
      MembersInjector<WagesDetailPoolPresenter> membersInjector,
      Provider<WagesDetailPoolContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new WagesDetailPoolPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
