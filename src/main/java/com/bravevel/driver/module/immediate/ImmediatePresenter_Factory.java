/*
 * Builds ImmediatePresenter instances for dependency injection. Each get() takes a value from
 * every provider, constructs the presenter with them, then passes it through the members injector
 * so any field or method injection runs after construction. create() is a static shorthand for the
 * constructor. The providers are stored once and reused on every call.
 */
package com.bravevel.driver.module.immediate;

import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImmediatePresenter_Factory implements Factory<ImmediatePresenter> {
  private final MembersInjector<ImmediatePresenter> membersInjector;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DutyRepository> dutyRepositoryProvider;
  private final Provider<ImmediateContract.View> viewProvider;

  public ImmediatePresenter_Factory(
      MembersInjector<ImmediatePresenter> membersInjector,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<ImmediateContract.View> viewProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored as is and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ImmediatePresenter get() {
    // Provider order must match the presenter constructor's parameters: order, user, duty, then
    // view. Injected members are set only after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ImmediatePresenter(
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            dutyRepositoryProvider.get(),
            viewProvider.get()));
  }

  /**
   * Returns a new factory wrapping the given providers and does not call any of them.
   */
  public static Factory<ImmediatePresenter> create(
      MembersInjector<ImmediatePresenter> membersInjector,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<ImmediateContract.View> viewProvider) {
    return new ImmediatePresenter_Factory(
        membersInjector,
        orderRepositoryProvider,
        userRepositoryProvider,
        dutyRepositoryProvider,
        viewProvider);
  }
}
