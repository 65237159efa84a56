/*
 * Builds a new DutyPoolPresenter on every get call. It pulls the view and four repositories from
 * their providers and passes them to the constructor in a fixed order. It then runs the members
 * injector on the result. Providers are stored rather than values, so each presenter receives
 * whatever the providers return at that moment. create is a static shortcut for the constructor
 * with the same argument order.
 */
package com.bravevel.driver.module.mainpool.dutypool;

import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DutyPoolPresenter_Factory implements Factory<DutyPoolPresenter> {
  /**
   * Applied to each freshly constructed presenter; get returns the instance after this injector
   * has processed it.
   */
  private final MembersInjector<DutyPoolPresenter> membersInjector;

  private final Provider<DutyPoolContract.View> viewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public DutyPoolPresenter_Factory(
      MembersInjector<DutyPoolPresenter> membersInjector,
      Provider<DutyPoolContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider surfaces later as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  @Override
  public DutyPoolPresenter get() {
    // The argument order must match the DutyPoolPresenter constructor: view, then the duty, order,
    // user and dispatch repositories.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DutyPoolPresenter(
            viewProvider.get(),
            dutyRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            dispatchRepositoryProvider.get()));
  }

  public static Factory<DutyPoolPresenter> create(
      MembersInjector<DutyPoolPresenter> membersInjector,
      Provider<DutyPoolContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new DutyPoolPresenter_Factory(
        membersInjector,
        viewProvider,
        dutyRepositoryProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        dispatchRepositoryProvider);
  }
}
