/*
 * Builds SettingPresenter instances for the injection graph. Each get() asks its four providers
 * for a view and the user, order and duty repositories, passes them to the presenter's
 * constructor, then runs the members injector on the new object. Nothing is cached, so every call
 * yields a fresh presenter and pulls fresh values from each provider. The static create() is how
 * the component wires the providers in.
 */
package com.bravevel.driver.module.main.mine.setting;

import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<SettingContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public SettingPresenter get() {
    // Delegating keeps one creation path for both the Factory contract and direct callers.
    return createPresenter();
  }

  public SettingPresenter createPresenter() {
    // Constructor injection happens first and member injection second, so injected members are
    // applied to an object whose constructor arguments are already set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            dutyRepositoryProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new SettingPresenter_Factory(
        membersInjector,
        viewProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        dutyRepositoryProvider);
  }
}
