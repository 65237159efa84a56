/*
 * Builds JoinPresenter instances for dependency injection. Each get() constructs a new presenter
 * from the current values of the view and UserRepository providers, then runs the members injector
 * on it and returns the result. The constructor's asserts reject null arguments only when
 * assertions are enabled, and create is a static shortcut to the constructor.
 */
package com.bravevel.driver.module.login.join;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JoinPresenter_Factory implements Factory<JoinPresenter> {
  private final MembersInjector<JoinPresenter> membersInjector;
  private final Provider<JoinContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public JoinPresenter_Factory(MembersInjector<JoinPresenter> membersInjector,
      Provider<JoinContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public JoinPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new JoinPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<JoinPresenter> create(MembersInjector<JoinPresenter> membersInjector, Provider<JoinContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    return new JoinPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
