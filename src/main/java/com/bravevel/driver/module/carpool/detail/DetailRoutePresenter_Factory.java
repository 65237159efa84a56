/*
 * Builds a new DetailRoutePresenter on every get. It pulls the view, map manager, home UI manager,
 * order repository and user repository from their providers and passes them to the constructor in
 * that order. The finished object then goes through a MembersInjector for field injection before
 * it is returned. Nothing is cached here, so any sharing of one presenter relies on how the
 * provider wrapping this factory is scoped.
 */
package com.bravevel.driver.module.carpool.detail;

import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetailRoutePresenter_Factory implements Factory<DetailRoutePresenter> {
  private final MembersInjector<DetailRoutePresenter> membersInjector;

  private final Provider<DetailRouteContract.View> viewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DetailRoutePresenter_Factory(
      MembersInjector<DetailRoutePresenter> membersInjector,
      Provider<DetailRouteContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DetailRoutePresenter get() {  
    // Constructor injection happens first and member injection second, so injected fields are not
    // yet set while the constructor runs. The provider calls are evaluated left to right, matching
    // the constructor's parameter order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DetailRoutePresenter(
            viewProvider.get(),
            aMapManagerProvider.get(),
            homeUIManagerProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor, so a caller can wire the
   * factory without naming this class's constructor.
   */
  public static Factory<DetailRoutePresenter> create(
      MembersInjector<DetailRoutePresenter> membersInjector,
      Provider<DetailRouteContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    return new DetailRoutePresenter_Factory(membersInjector, viewProvider, aMapManagerProvider, homeUIManagerProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
