/*
 * Produces a new HomePoolPresenter on each get. It reads the view and five repositories from their
 * providers, calls the constructor, and then hands the instance to the members injector.
 * DaggerHomePoolComponent passes a no-op injector, so there the constructed presenter is returned
 * unchanged. Providers rather than values are stored, so presenters share only what the providers
 * themselves return.
 */
package com.bravevel.driver.module.mainpool.homepool;

import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePoolPresenter_Factory implements Factory<HomePoolPresenter> {
  /**
   * Applied to every new presenter after construction; get returns the instance once this injector
   * has processed it.
   */
  private final MembersInjector<HomePoolPresenter> membersInjector;

  private final Provider<HomePoolContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  public HomePoolPresenter_Factory(
      MembersInjector<HomePoolPresenter> membersInjector,
      Provider<HomePoolContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider) {
    // These null checks run only with JVM assertions enabled. Without them, a null provider fails
    // later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    assert offlineRepositoryProvider != null;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
  }

  @Override
  public HomePoolPresenter get() {
    // The argument order is view, then the order, user, message, dispatch and offline
    // repositories. It must match HomePoolPresenter's constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePoolPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            messageRepositoryProvider.get(),
            dispatchRepositoryProvider.get(),
            offlineRepositoryProvider.get()));
  }

  /**
   * Static entry point used by DaggerHomePoolComponent.initialize; it takes the same argument
   * order as the constructor.
   */
  public static Factory<HomePoolPresenter> create(
      MembersInjector<HomePoolPresenter> membersInjector,
      Provider<HomePoolContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider) {
    return new HomePoolPresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        messageRepositoryProvider,
        dispatchRepositoryProvider,
        offlineRepositoryProvider);
  }
}
