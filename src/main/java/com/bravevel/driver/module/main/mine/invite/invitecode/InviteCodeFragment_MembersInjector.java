/*
 * Sets the presenter field of an InviteCodeFragment from a provider. When the provider is the
 * presenter factory, each injectMembers() or injectPresenter() call makes a new presenter;
 * create() wraps the constructor.
 */
package com.bravevel.driver.module.main.mine.invite.invitecode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteCodeFragment_MembersInjector
    implements MembersInjector<InviteCodeFragment> {
  private final Provider<InviteCodePresenter> presenterProvider;

  public InviteCodeFragment_MembersInjector(Provider<InviteCodePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteCodeFragment> create(
      Provider<InviteCodePresenter> presenterProvider) {
    return new InviteCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteCodeFragment instance) {
    // A null target is rejected with an explicit message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InviteCodeFragment instance, Provider<InviteCodePresenter> presenterProvider) {
    // Nothing checks for null here, so a null instance fails with a NullPointerException at the
    // field assignment.
    instance.presenter = presenterProvider.get();
  }
}
