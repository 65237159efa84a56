/*
 * Writes a presenter taken from its provider into a VolumeActivity's presenter field, asking the
 * provider again on every call.
 */
package com.bravevel.driver.module.main.mine.setting.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeActivity_MembersInjector implements MembersInjector<VolumeActivity> {
  private final Provider<VolumePresenter> presenterProvider;

  public VolumeActivity_MembersInjector(Provider<VolumePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VolumeActivity> create(Provider<VolumePresenter> presenterProvider) {
    return new VolumeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VolumeActivity instance) {
    // A null target fails here at once with a clear message. The static injectPresenter below
    // makes the same assignment without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(VolumeActivity instance, Provider<VolumePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
