/*
 * Builds a PoolCancelPresenter for Dagger on each request. It pulls the view and both repositories
 * from their providers, calls the constructor, and then applies member injection to the new
 * instance. The static create method wraps the four dependencies in a new factory, and get and
 * createPresenter return the same kind of fresh object.
 */
package com.bravevel.driver.module.order.cancelpool;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PoolCancelPresenter_Factory implements Factory<PoolCancelPresenter> {
  /**
   * Runs after construction, so any injected fields are set only once the constructor has stored
   * the view and the repositories.
   */
  private final MembersInjector<PoolCancelPresenter> membersInjector;

  private final Provider<PoolCancelContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public PoolCancelPresenter_Factory(
      MembersInjector<PoolCancelPresenter> membersInjector,
      Provider<PoolCancelContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public PoolCancelPresenter get() {  
    // Each call builds a new presenter instead of caching one, so any reuse depends on the scope
    // applied by the component.
    return createPresenter();
  }

  public PoolCancelPresenter createPresenter() {
    // Each provider is read once per presenter, in the order view, user repository, order
    // repository, before member injection runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PoolCancelPresenter(
            viewProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get()));
  }

  /**
   * Gives Dagger a way to build the factory from its four dependency sources without calling the
   * constructor directly.
   */
  public static Factory<PoolCancelPresenter> create(
      MembersInjector<PoolCancelPresenter> membersInjector,
      Provider<PoolCancelContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new PoolCancelPresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider, orderRepositoryProvider);
  }
}
