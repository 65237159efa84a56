/*
 * Builds an InvitePresenter from the current view and repository providers on every get, then runs
 * the members injector over it. The component passes a no-op injector, so the constructor
 * arguments are all the presenter receives.
 */
package com.bravevel.driver.module.main.mine.invite;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  private final MembersInjector<InvitePresenter> membersInjector;
  private final Provider<InviteContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public InvitePresenter_Factory(
      MembersInjector<InvitePresenter> membersInjector,
      Provider<InviteContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These null checks take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public InvitePresenter get() {
    // Nothing is cached, so two get calls yield two distinct presenters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new InvitePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<InvitePresenter> create(
      MembersInjector<InvitePresenter> membersInjector,
      Provider<InviteContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new InvitePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
