/*
 * Builds OrderPopupPresenter instances from five supplied sources: a field injector and providers
 * for the view and for the order, user and dispatch repositories. Each get() call asks every
 * provider for a value, passes the four values to the presenter constructor, then runs the field
 * injector on the result and returns it. The factory holds no instance itself, so two get() calls
 * yield two presenters unless the providers or a caller cache them.
 */
package com.bravevel.driver.module.order.popup;

import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPopupPresenter_Factory implements Factory<OrderPopupPresenter> {
  private final MembersInjector<OrderPopupPresenter> membersInjector;
  private final Provider<OrderPopupContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DispatchRepository> dispatchRepositoryProvider;
  public OrderPopupPresenter_Factory(
      MembersInjector<OrderPopupPresenter> membersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider)
  {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null provider shows up later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }
  @Override
  public OrderPopupPresenter get() {
    // The constructor arguments must stay in the presenter's parameter order: view, order, user,
    // dispatch repository. The injector runs after construction, so injected fields are set only
    // once the constructor has returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderPopupPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            dispatchRepositoryProvider.get()));
  }
  /**
   * Static shorthand for the constructor, with the same argument order and the same null checks.
   */
  public static Factory<OrderPopupPresenter> create(
      MembersInjector<OrderPopupPresenter> membersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new OrderPopupPresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider, dispatchRepositoryProvider);
  }
}
