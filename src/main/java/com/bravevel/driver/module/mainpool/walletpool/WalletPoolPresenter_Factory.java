/*
 * Creates a WalletPoolPresenter by reading the view and both repositories from their providers,
 * then running the members injector on the result. DaggerWalletPoolComponent passes a no-op
 * injector, so the constructor arguments are everything the presenter receives. Nothing is cached:
 * every get() calls newInstance and builds a new presenter from fresh provider reads.
 */
package com.bravevel.driver.module.mainpool.walletpool;

import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPoolPresenter_Factory implements Factory<WalletPoolPresenter>{

  private final MembersInjector<WalletPoolPresenter> membersInjector;

  private final Provider<WalletPoolContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DutyRepository> dutyRepositoryProvider;

  @Override
  public WalletPoolPresenter get() {
    return newInstance();
  }

  public WalletPoolPresenter_Factory(MembersInjector<WalletPoolPresenter> membersInjector, Provider<WalletPoolContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider, Provider<DutyRepository> dutyRepositoryProvider) {
    // These asserts run only when assertions are enabled. Otherwise null providers are stored and
    // fail on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  public WalletPoolPresenter newInstance() {
    // Arguments are read in constructor order: view, user repository, then duty repository.
    return MembersInjectors.injectMembers(membersInjector, new WalletPoolPresenter(viewProvider.get(), userRepositoryProvider.get(), dutyRepositoryProvider.get()));
  }

  public static Factory<WalletPoolPresenter> create(MembersInjector<WalletPoolPresenter> membersInjector, Provider<WalletPoolContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider, Provider<DutyRepository> dutyRepositoryProvider) {
    return new WalletPoolPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider, dutyRepositoryProvider);
  }
}
