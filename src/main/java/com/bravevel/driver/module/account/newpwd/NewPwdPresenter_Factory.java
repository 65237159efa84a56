/*
 * Builds a new NewPwdPresenter on every get from the current view and repository providers, then
 * applies the members injector to it.
 */
package com.bravevel.driver.module.account.newpwd;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewPwdPresenter_Factory implements Factory<NewPwdPresenter> {
  private final MembersInjector<NewPwdPresenter> membersInjector;
  private final Provider<NewPwdContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public NewPwdPresenter_Factory(MembersInjector<NewPwdPresenter> membersInjector, Provider<NewPwdContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    // These asserts only fire with assertions enabled; otherwise a null provider fails later, when
    // get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NewPwdPresenter get() {
    // Each call reads both providers again and returns a new presenter, never a cached one.
    return MembersInjectors.injectMembers(
        membersInjector, new NewPwdPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point used by DaggerNewPwdComponent; it is the same as calling the constructor
   * with the same arguments.
   */
  public static Factory<NewPwdPresenter> create(MembersInjector<NewPwdPresenter> membersInjector, Provider<NewPwdContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    return new NewPwdPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
