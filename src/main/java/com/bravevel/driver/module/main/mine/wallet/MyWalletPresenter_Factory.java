/*
 * Creates MyWalletPresenter instances. Each get() pulls the duty repository, user repository and
 * view from their providers, passes them to the constructor in that order, then runs the members
 * injector on the new object. The static create method wraps the constructor for code that wires
 * providers together.
 */
package com.bravevel.driver.module.main.mine.wallet;

import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
  private final MembersInjector<MyWalletPresenter> membersInjector;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MyWalletContract.View> viewProvider;

  public MyWalletPresenter_Factory(MembersInjector<MyWalletPresenter> membersInjector, Provider<DutyRepository> dutyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<MyWalletContract.View> viewProvider) {  
    // These asserts only take effect when Java assertions are enabled; otherwise a null provider
    // is stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyWalletPresenter get() {  
    // MembersInjectors.injectMembers returns the same instance it injected, so the caller receives
    // the newly constructed presenter after any member injection.
    return MembersInjectors.injectMembers(
        membersInjector, new MyWalletPresenter(dutyRepositoryProvider.get(), userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<MyWalletPresenter> create(MembersInjector<MyWalletPresenter> membersInjector, Provider<DutyRepository> dutyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<MyWalletContract.View> viewProvider) {
    return new MyWalletPresenter_Factory(membersInjector, dutyRepositoryProvider, userRepositoryProvider, viewProvider);
  }
}
