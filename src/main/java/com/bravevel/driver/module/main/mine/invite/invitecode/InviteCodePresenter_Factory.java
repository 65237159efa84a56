/*
 * Creates an InviteCodePresenter on each get(). The view and UserRepository providers are each
 * asked once, their values go into the constructor, and the members injector then processes the
 * new object before it is returned. With the no-op injector that DaggerInviteCodeComponent passes,
 * the constructor alone sets the presenter up.
 */
package com.bravevel.driver.module.main.mine.invite.invitecode;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviteCodePresenter_Factory implements Factory<InviteCodePresenter> {
  private final MembersInjector<InviteCodePresenter> membersInjector;

  private final Provider<InviteCodeContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InviteCodePresenter_Factory(
      MembersInjector<InviteCodePresenter> membersInjector,
      Provider<InviteCodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts are active only with assertions enabled; without them a null is kept and the
    // failure moves to get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public InviteCodePresenter get() {
    // injectMembers returns the instance it was given, so the result is the freshly constructed
    // presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new InviteCodePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<InviteCodePresenter> create(
      MembersInjector<InviteCodePresenter> membersInjector,
      Provider<InviteCodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new InviteCodePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
