/*
 * Dagger factory that builds a MinePoolPresenter. Each get call takes a view and a repository from
 * the providers, constructs the presenter, then runs the members injector on it. The static create
 * method assembles the factory from the same three dependencies.
 */
package com.bravevel.driver.module.mainpool.minepool;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePoolPresenter_Factory implements Factory<MinePoolPresenter> {
  private final MembersInjector<MinePoolPresenter> membersInjector;
  private final Provider<MinePoolContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public MinePoolPresenter_Factory(
      MembersInjector<MinePoolPresenter> membersInjector,
      Provider<MinePoolContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These null checks use assert, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MinePoolPresenter get() {
    // Constructor injection comes first, then members injection on the new instance, so injected
    // members are set after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MinePoolPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<MinePoolPresenter> create(
      MembersInjector<MinePoolPresenter> membersInjector,
      Provider<MinePoolContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MinePoolPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
