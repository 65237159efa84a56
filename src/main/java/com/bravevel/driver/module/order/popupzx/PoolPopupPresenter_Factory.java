/*
 * Builds a PoolPopupPresenter by taking the view and four repositories from their providers,
 * passing them to the presenter's constructor, then running the members injector on the new
 * instance. Each get call asks every provider again, so whether the presenter's dependencies are
 * shared between calls depends on the providers' own scoping. The static create method only wraps
 * the constructor.
 */
package com.bravevel.driver.module.order.popupzx;

import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PoolPopupPresenter_Factory implements Factory<PoolPopupPresenter> {
  /**
   * Runs field and method injection on the presenter after it is built; the constructor arguments
   * come from the five providers below.
   */
  private final MembersInjector<PoolPopupPresenter> membersInjector;
  private final Provider<PoolPopupContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DispatchRepository> dispatchRepositoryProvider;
  private final Provider<DutyRepository> dutyRepositoryProvider;

  public PoolPopupPresenter_Factory(MembersInjector<PoolPopupPresenter> membersInjector,
      Provider<PoolPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and fails later with a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public PoolPopupPresenter get() {  
    // Constructor injection happens first and member injection second, so injected fields are not
    // yet set while the PoolPopupPresenter constructor runs; the providers are queried in argument
    // order: view, order, user, dispatch, duty.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PoolPopupPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            dispatchRepositoryProvider.get(),
            dutyRepositoryProvider.get()));
  }

  public static Factory<PoolPopupPresenter> create(
      MembersInjector<PoolPopupPresenter> membersInjector,
      Provider<PoolPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new PoolPopupPresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider, dispatchRepositoryProvider, dutyRepositoryProvider);
  }
}
