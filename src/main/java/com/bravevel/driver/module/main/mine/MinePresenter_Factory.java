/*
 * Dagger factory for MinePresenter: get() takes the view and repository from their providers,
 * calls the constructor, then runs membersInjector on the new instance. Each get() call builds a
 * new presenter.
 */
package com.bravevel.driver.module.main.mine;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;
  private final Provider<MineContract.View> viewProvider;
  private final Provider<UserRepository> repositoryProvider;
  public MinePresenter_Factory(MembersInjector<MinePresenter> membersInjector, Provider<MineContract.View> viewProvider, Provider<UserRepository> repositoryProvider) {
    // The asserts check the non-null inputs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }
  @Override
  public MinePresenter get() {
    // Constructor injection happens first, and member injection is applied afterwards to the
    // finished instance.
    return MembersInjectors.injectMembers(membersInjector, new MinePresenter(viewProvider.get(), repositoryProvider.get()));
  }
    public static Factory<MinePresenter> create(MembersInjector<MinePresenter> membersInjector, Provider<MineContract.View> viewProvider, Provider<UserRepository> repositoryProvider) {    return new MinePresenter_Factory(membersInjector, viewProvider, repositoryProvider);  }
}
