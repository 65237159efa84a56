/*
 * Sets an InviterBillFragment's presenter field from a Provider. injectMembers rejects a null
 * fragment and takes one presenter from the provider on each call; the static injectPresenter does
 * the same assignment without the null check.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviterBillFragment_MembersInjector implements MembersInjector<InviterBillFragment> {
  private final Provider<InviterBillPresenter> presenterProvider;

  public InviterBillFragment_MembersInjector(Provider<InviterBillPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviterBillFragment> create(Provider<InviterBillPresenter> presenterProvider) {
  return new InviterBillFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviterBillFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so whether fragments share a presenter depends on the
    // provider passed to create.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(InviterBillFragment instance, Provider<InviterBillPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
