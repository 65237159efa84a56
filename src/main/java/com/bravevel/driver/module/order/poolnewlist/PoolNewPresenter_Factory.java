/*
 * Builds PoolNewPresenter for Dagger. Each get() takes the view, order repository and user
 * repository from their providers, passes them to the constructor, then applies member injection
 * to the new object.
 */
package com.bravevel.driver.module.order.poolnewlist;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PoolNewPresenter_Factory implements Factory<PoolNewPresenter> {
  /**
   * Runs field and method injection on each presenter after construction.
   */
  private final MembersInjector<PoolNewPresenter> membersInjector;

  private final Provider<PoolNewContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PoolNewPresenter_Factory(
      MembersInjector<PoolNewPresenter> membersInjector, 
      Provider<PoolNewContract.View> viewProvider, 
      Provider<OrderRepository> orderRepositoryProvider, 
      Provider<UserRepository> userRepositoryProvider) {  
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
  public PoolNewPresenter get() {  
    return createPresenter();
  }

  /**
   * Builds a new presenter on every call. The providers are asked in order: view, then orders,
   * then users.
   */
  public PoolNewPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PoolNewPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry that gives the same result as the constructor.
   */
  public static Factory<PoolNewPresenter> create(
      MembersInjector<PoolNewPresenter> membersInjector, 
      Provider<PoolNewContract.View> viewProvider, 
      Provider<OrderRepository> orderRepositoryProvider, 
      Provider<UserRepository> userRepositoryProvider) {
    return new PoolNewPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
