/*
 * Dagger factory for the presenter: each get call constructs a new BankCardPoolPresenter from the
 * current view and user repository providers, then runs the members injector on it.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankCardPoolPresenter_Factory implements Factory<BankCardPoolPresenter>{
  private final MembersInjector<BankCardPoolPresenter> membersInjector;
  private final Provider<BankCardPoolContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public BankCardPoolPresenter_Factory(MembersInjector<BankCardPoolPresenter> membersInjector,
      Provider<BankCardPoolContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BankCardPoolPresenter get() {  
    // In DaggerBankCardPoolComponent the members injector is a no-op, so the presenter is fully
    // set up by its constructor arguments.
    return MembersInjectors.injectMembers(
        membersInjector, new BankCardPoolPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<BankCardPoolPresenter> create(
      MembersInjector<BankCardPoolPresenter> membersInjector,
      Provider<BankCardPoolContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    return new BankCardPoolPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
