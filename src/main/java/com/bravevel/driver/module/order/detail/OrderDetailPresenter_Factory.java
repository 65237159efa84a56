/*
 * Creates an OrderDetailPresenter on each get. It fetches the view, the order repository and the
 * user repository from their providers, passes them to the constructor, then runs the members
 * injector on the new instance and returns it. Nothing is cached, so two gets give two presenters,
 * each built from whatever the providers return at that moment.
 */
package com.bravevel.driver.module.order.detail;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> membersInjector;

  private final Provider<OrderDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These null checks run only with assertions enabled; otherwise a null provider fails at the
    // first get.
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
  public OrderDetailPresenter get() {
    // Constructor injection comes first, so the members injector sees a fully built presenter.
    // With the no-op injector the component passes in, the instance is returned unchanged.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderDetailPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderDetailPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
