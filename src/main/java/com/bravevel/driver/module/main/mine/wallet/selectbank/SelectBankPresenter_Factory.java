/*
 * Builds a new SelectBankPresenter on every get call: it pulls a UserRepository and a view from
 * their providers, calls the constructor, and then runs the members injector over the new object.
 * The static create method and the constructor take the same three dependencies; the constructor
 * checks them for null only with assert statements, which run only when assertions are enabled.
 */
package com.bravevel.driver.module.main.mine.wallet.selectbank;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectBankPresenter_Factory implements Factory<SelectBankPresenter> {
  private final MembersInjector<SelectBankPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SelectBankContract.View> viewProvider;

  public SelectBankPresenter_Factory(
      MembersInjector<SelectBankPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SelectBankContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectBankPresenter get() {
    // The constructor runs first and members injection second, so any injected fields are set only
    // after the constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector, new SelectBankPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<SelectBankPresenter> create(
      MembersInjector<SelectBankPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SelectBankContract.View> viewProvider) {
    return new SelectBankPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
