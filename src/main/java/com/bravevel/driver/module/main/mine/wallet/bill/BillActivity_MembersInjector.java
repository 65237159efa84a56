/*
 * Sets the presenter field of a BillActivity from a Provider of BillPresenter.
 * DaggerBillComponent's inject calls injectMembers, and each call takes a fresh value from the
 * provider.
 */
package com.bravevel.driver.module.main.mine.wallet.bill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
  private final Provider<BillPresenter> presenterProvider;

  public BillActivity_MembersInjector(Provider<BillPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillActivity> create(
      Provider<BillPresenter> presenterProvider) {
    return new BillActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillActivity instance) {
    // Rejects a null activity before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check on the activity.
   */
  public static void injectPresenter(
      BillActivity instance, Provider<BillPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
