/*
 * Builds a new InviterBillPresenter on each get(): a view and a repository are taken from their
 * providers and passed to the constructor, and the result then goes through the members injector
 * before it is returned. create is a static shortcut to the constructor.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviterBillPresenter_Factory implements Factory<InviterBillPresenter> {
  private final MembersInjector<InviterBillPresenter> membersInjector;

  private final Provider<InviterBillContract.View> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  public InviterBillPresenter_Factory(
      MembersInjector<InviterBillPresenter> membersInjector,
      Provider<InviterBillContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    // These null checks run only when the JVM has assertions enabled, which is off by default;
    // otherwise a null view or repository provider fails with NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InviterBillPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new InviterBillPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<InviterBillPresenter> create(
      MembersInjector<InviterBillPresenter> membersInjector,
      Provider<InviterBillContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new InviterBillPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
