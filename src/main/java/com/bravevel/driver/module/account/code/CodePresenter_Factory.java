/*
 * Builds a new CodePresenter on every get by pulling a view and a repository from their providers,
 * then applies the members injector to the result.
 */
package com.bravevel.driver.module.account.code;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
  private final MembersInjector<CodePresenter> membersInjector;
  private final Provider<CodeContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public CodePresenter_Factory(MembersInjector<CodePresenter> membersInjector, Provider<CodeContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    // The asserts only run with assertions enabled; otherwise null providers fail later, inside
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CodePresenter get() {
    // The providers are read on every call, so each presenter gets whatever instances they return
    // at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new CodePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point the component uses to wire this factory; it is the same as calling the
   * constructor.
   */
  public static Factory<CodePresenter> create(MembersInjector<CodePresenter> membersInjector, Provider<CodeContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    return new CodePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
