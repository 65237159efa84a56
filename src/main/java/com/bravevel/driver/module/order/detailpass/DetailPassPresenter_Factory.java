/*
 * Builds DetailPassPresenter from five dependency providers plus a members injector. The component
 * passes its view provider, the four AppComponent wrappers and a no-op injector to create. Each
 * get() asks every provider once, in constructor order, builds a new presenter and runs the
 * injector on it before returning it.
 */
package com.bravevel.driver.module.order.detailpass;

import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetailPassPresenter_Factory implements Factory<DetailPassPresenter> {
  private final MembersInjector<DetailPassPresenter> membersInjector;
  private final Provider<DetailPassContract.View> viewProvider;
  private final Provider<AMapManager> aMapManagerProvider;
  private final Provider<HomeUIManager> homeUIManagerProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public DetailPassPresenter_Factory(
      MembersInjector<DetailPassPresenter> membersInjector,
      Provider<DetailPassContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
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

  /**
   * No instance is cached: two calls give two presenters, each with its own set of get() results,
   * so any state a presenter holds is not shared between injections.
   */
  @Override
  public DetailPassPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new DetailPassPresenter(
            viewProvider.get(),
            aMapManagerProvider.get(),
            homeUIManagerProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Argument order matches the constructor and the presenter's own parameter order, so adding a
   * dependency means changing all three in step.
   */
  public static Factory<DetailPassPresenter> create(
      MembersInjector<DetailPassPresenter> membersInjector,
      Provider<DetailPassContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DetailPassPresenter_Factory(
        membersInjector,
        viewProvider,
        aMapManagerProvider,
        homeUIManagerProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}
