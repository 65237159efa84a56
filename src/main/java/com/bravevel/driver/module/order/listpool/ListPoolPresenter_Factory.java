/*
 * Dagger factory that builds a ListPoolPresenter. Each get() pulls a view and both repositories
 * from their providers, calls the constructor, then runs the members injector on the new instance.
 * create is the static entry point a component uses to obtain the factory.
 */
package com.bravevel.driver.module.order.listpool;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListPoolPresenter_Factory implements Factory<ListPoolPresenter> {
  private final MembersInjector<ListPoolPresenter> membersInjector;

  private final Provider<ListPoolContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ListPoolPresenter_Factory(
      MembersInjector<ListPoolPresenter> membersInjector,
      Provider<ListPoolContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Returns a new presenter on every call; the factory keeps no instance, so any sharing depends
   * on how a component scopes it.
   */
  @Override
  public ListPoolPresenter get() {
    // Members injection runs after the constructor has returned, so injected fields are not yet
    // set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ListPoolPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<ListPoolPresenter> create(
      MembersInjector<ListPoolPresenter> membersInjector,
      Provider<ListPoolContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ListPoolPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
