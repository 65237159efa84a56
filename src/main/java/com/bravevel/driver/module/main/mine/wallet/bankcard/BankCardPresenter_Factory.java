/*
 * Creates a BankCardPresenter from a view and a UserRepository, then runs member injection on the
 * new instance before returning it.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  /**
   * In DaggerBankCardComponent this is a no-op injector, so the presenter returned is exactly the
   * constructed one.
   */
  private final MembersInjector<BankCardPresenter> membersInjector;
  private final Provider<BankCardContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public BankCardPresenter_Factory(
      MembersInjector<BankCardPresenter> membersInjector,
      Provider<BankCardContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks only run when JVM assertions are enabled; otherwise null providers are accepted
    // here and fail later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BankCardPresenter get() {
    // No caching: every get() builds a fresh presenter with fresh calls to both providers.
    return MembersInjectors.injectMembers(
        membersInjector, new BankCardPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<BankCardPresenter> create(
      MembersInjector<BankCardPresenter> membersInjector,
      Provider<BankCardContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BankCardPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
