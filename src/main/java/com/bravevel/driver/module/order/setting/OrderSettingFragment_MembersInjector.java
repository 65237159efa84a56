/*
 * Dagger members injector that sets OrderSettingFragment's package-private presenter field from a
 * provider. Because it sits in the same package, it can assign the field directly.
 */
package com.bravevel.driver.module.order.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSettingFragment_MembersInjector implements MembersInjector<OrderSettingFragment> {
  private final Provider<OrderSettingPresenter> presenterProvider;

  public OrderSettingFragment_MembersInjector(Provider<OrderSettingPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderSettingFragment> create(Provider<OrderSettingPresenter> presenterProvider) {
    return new OrderSettingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderSettingFragment instance) {
    // A null instance fails here with a clear message rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static form takes the provider per call and, unlike injectMembers, does not check the
   * instance for null.
   */
  public static void injectPresenter(OrderSettingFragment instance, Provider<OrderSettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
