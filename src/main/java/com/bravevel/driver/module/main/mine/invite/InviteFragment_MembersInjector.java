/*
 * Sets InviteFragment.presenter from a presenter provider. injectMembers delegates to
 * injectFragment, which rejects a null fragment. The static injectPresenter performs the same
 * assignment with no null check.
 */
package com.bravevel.driver.module.main.mine.invite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  private final Provider<InvitePresenter> presenterProvider;

  public InviteFragment_MembersInjector(Provider<InvitePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteFragment> create(Provider<InvitePresenter> presenterProvider) {
    return new InviteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(InviteFragment inviteFragment) {
    if (inviteFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection, so with the component's factory each fragment receives a newly
    // built presenter.
    inviteFragment.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InviteFragment instance, Provider<InvitePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
