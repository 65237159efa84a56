/*
 * Sets ImmediateActivity's presenter field from a provider, either through injectMembers or
 * through the static injectPresenter helper.
 */
package com.bravevel.driver.module.immediate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImmediateActivity_MembersInjector implements MembersInjector<ImmediateActivity> {
  private final Provider<ImmediatePresenter> presenterProvider;

  public ImmediateActivity_MembersInjector(Provider<ImmediatePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ImmediateActivity instance) {
    // A null activity throws before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ImmediateActivity> create(
      Provider<ImmediatePresenter> presenterProvider) {
    return new ImmediateActivity_MembersInjector(presenterProvider);
  }

  /**
   * Does the same assignment without the null check, so a null instance fails on the field write.
   */
  public static void injectPresenter(
      ImmediateActivity instance, Provider<ImmediatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
