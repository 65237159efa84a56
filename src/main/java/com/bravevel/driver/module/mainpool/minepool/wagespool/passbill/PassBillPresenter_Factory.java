/*
 * Builds a new PassBillPresenter on every get(). It pulls a fresh view and both repositories from
 * their providers, calls the constructor, then runs the members injector on the result.
 * DaggerPassBillComponent passes a no-op injector, so in that graph the presenter comes back
 * exactly as constructed. create() is the static entry the component uses to wire these providers.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool.passbill;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PassBillPresenter_Factory implements Factory<PassBillPresenter> {
  private final MembersInjector<PassBillPresenter> membersInjector;

  private final Provider<PassBillContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PassBillPresenter_Factory(MembersInjector<PassBillPresenter> membersInjector, Provider<PassBillContract.View> viewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {  
    // These asserts only run with Java assertions enabled, so otherwise a null provider would
    // surface later as a NullPointerException in get().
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
  public PassBillPresenter get() {  
    // Example: two inject() calls on the same component give two distinct presenters, since
    // nothing here caches the result.
    return MembersInjectors.injectMembers(membersInjector, new PassBillPresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<PassBillPresenter> create(MembersInjector<PassBillPresenter> membersInjector, Provider<PassBillContract.View> viewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {  
    return new PassBillPresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
