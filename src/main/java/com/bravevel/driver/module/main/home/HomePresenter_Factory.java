/*
 * Builds HomePresenter instances. Each get() asks every provider once, passes the results to the
 * constructor in parameter order, then runs the members injector on the new object before
 * returning it. Nothing is cached, so every get() yields a new presenter with freshly fetched
 * dependencies.
 */
package com.bravevel.driver.module.main.home;

import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Runs after construction for any field or method injection; DaggerHomeComponent passes a no-op
   * injector, so the constructor supplies everything.
   */
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<HomeContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    assert offlineRepositoryProvider != null;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
  }

  @Override
  public HomePresenter get() {
    // The argument order must match the HomePresenter constructor: view, then the user, order,
    // message, dispatch and offline repositories. A module holding a null view makes
    // viewProvider.get() throw NullPointerException before construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            messageRepositoryProvider.get(),
            dispatchRepositoryProvider.get(),
            offlineRepositoryProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider) {
    // Static entry used by DaggerHomeComponent; it is equivalent to calling the constructor.
    return new HomePresenter_Factory(
        membersInjector,
        viewProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        messageRepositoryProvider,
        dispatchRepositoryProvider,
        offlineRepositoryProvider);
  }
}
