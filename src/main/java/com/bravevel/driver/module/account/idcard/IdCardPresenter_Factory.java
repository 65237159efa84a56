/*
 * Builds an IdCardPresenter for injection. On every call, get() takes a view and a UserRepository
 * from their providers, constructs the presenter, and then runs the members injector on it before
 * returning it. The static create method wires the three providers in.
 */
package com.bravevel.driver.module.account.idcard;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdCardPresenter_Factory implements Factory<IdCardPresenter> {
  private final MembersInjector<IdCardPresenter> membersInjector;

  private final Provider<IdCardContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public IdCardPresenter_Factory(
      MembersInjector<IdCardPresenter> membersInjector,
      Provider<IdCardContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Each provider is checked only by assert, so these null checks take effect only when the JVM
    // runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IdCardPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new IdCardPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<IdCardPresenter> create(
      MembersInjector<IdCardPresenter> membersInjector,
      Provider<IdCardContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new IdCardPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
