/*
 * Builds an OrderPayPresenter from providers for the view, the order repository and the user
 * repository. The constructor and create only store the providers; each get() asks every provider
 * again and constructs a new presenter.
 */
package com.bravevel.driver.module.order.pay;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPayPresenter_Factory implements Factory<OrderPayPresenter> {
  private final MembersInjector<OrderPayPresenter> membersInjector;

  private final Provider<OrderPayContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderPayPresenter_Factory(
      MembersInjector<OrderPayPresenter> membersInjector,
      Provider<OrderPayContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and only fails in get().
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
  public OrderPayPresenter get() {
    // After construction, the members injector gets a chance to fill injectable fields before the
    // presenter is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new OrderPayPresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<OrderPayPresenter> create(
      MembersInjector<OrderPayPresenter> membersInjector,
      Provider<OrderPayContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Static entry point that returns the factory as the Factory interface; it does no work beyond
    // calling the constructor.
    return new OrderPayPresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
