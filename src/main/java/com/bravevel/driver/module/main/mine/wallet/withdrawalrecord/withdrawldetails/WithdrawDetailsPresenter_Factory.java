/*
 * Creates a new WithdrawDetailsPresenter on each get: it draws a UserRepository and a view from
 * their providers, calls the constructor, and then runs the members injector over the new object
 * before returning it. create is a static shortcut for the constructor, whose three null checks
 * are assert statements and so run only when assertions are enabled.
 */
package com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawDetailsPresenter_Factory implements Factory<WithdrawDetailsPresenter> {
  private final MembersInjector<WithdrawDetailsPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawDetailsContract.View> viewProvider;

  public WithdrawDetailsPresenter_Factory(
      MembersInjector<WithdrawDetailsPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawDetailsContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawDetailsPresenter get() {
    // Both providers are asked again on every call, the repository before the view, as Java
    // evaluates arguments from left to right.
    return MembersInjectors.injectMembers(
        membersInjector, new WithdrawDetailsPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawDetailsPresenter> create(
      MembersInjector<WithdrawDetailsPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawDetailsContract.View> viewProvider) {
    return new WithdrawDetailsPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
