/*
 * Dagger factory that builds a new OrderSettingPresenter on every get. It pulls the two
 * repositories and the view from their providers, then runs the members injector on the result.
 * Because it keeps only providers, any reuse or scoping depends on the providers passed in.
 */
package com.bravevel.driver.module.order.setting;

import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderSettingPresenter_Factory implements Factory<OrderSettingPresenter> {
  /**
   * After construction, this injector fills any injected fields or methods of the presenter and
   * its superclasses.
   */
  private final MembersInjector<OrderSettingPresenter> membersInjector;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderSettingContract.View> viewProvider;

  public OrderSettingPresenter_Factory(
      MembersInjector<OrderSettingPresenter> membersInjector,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderSettingContract.View> viewProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderSettingPresenter get() {
    // The constructor runs first and member injection second, so injected members are set only
    // after the constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector, new OrderSettingPresenter(dutyRepositoryProvider.get(), userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor and adds no logic of its own.
   */
  public static Factory<OrderSettingPresenter> create(
      MembersInjector<OrderSettingPresenter> membersInjector,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderSettingContract.View> viewProvider) {
    return new OrderSettingPresenter_Factory(membersInjector, dutyRepositoryProvider, userRepositoryProvider, viewProvider);
  }
}
