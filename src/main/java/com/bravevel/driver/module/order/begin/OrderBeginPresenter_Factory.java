/*
 * Builds OrderBeginPresenter for Dagger. Each get call pulls the view and three repositories from
 * their providers, constructs a new presenter, and runs the members injector on it before
 * returning it. create is a static shortcut to the constructor with the same arguments.
 */
package com.bravevel.driver.module.order.begin;

import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderBeginPresenter_Factory implements Factory<OrderBeginPresenter> {
  private final MembersInjector<OrderBeginPresenter> membersInjector;

  private final Provider<OrderBeginContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public OrderBeginPresenter_Factory(
      MembersInjector<OrderBeginPresenter> membersInjector,
      Provider<OrderBeginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  @Override
  public OrderBeginPresenter get() {
    // A new presenter is built on every call, and the providers decide whether they hand back
    // shared or fresh instances. The members injector runs after the constructor, so any field
    // injection sees the state the constructor set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderBeginPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            dispatchRepositoryProvider.get()));
  }

  public static Factory<OrderBeginPresenter> create(
      MembersInjector<OrderBeginPresenter> membersInjector,
      Provider<OrderBeginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new OrderBeginPresenter_Factory(
        membersInjector,
        viewProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        dispatchRepositoryProvider);
  }
}
