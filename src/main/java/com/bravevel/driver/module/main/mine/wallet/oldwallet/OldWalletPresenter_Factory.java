/*
 * Builds OldWalletPresenter instances for Dagger. Each get() pulls a view and a repository from
 * the providers and calls the @Inject constructor. It then runs the members injector over the new
 * object before returning it.
 */
package com.bravevel.driver.module.main.mine.wallet.oldwallet;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OldWalletPresenter_Factory
    implements Factory<OldWalletPresenter> {
  private final MembersInjector<OldWalletPresenter> membersInjector;

  private final Provider<OldWalletContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OldWalletPresenter_Factory(
      MembersInjector<OldWalletPresenter> membersInjector,
      Provider<OldWalletContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts reject null providers only when JVM assertions are enabled; otherwise a null
    // provider fails with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OldWalletPresenter get() {
    return newInstance();
  }

  /**
   * Nothing is cached: every call asks both providers again and constructs a new presenter.
   */
  public OldWalletPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new OldWalletPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point for component wiring, equivalent to calling the constructor.
   */
  public static Factory<OldWalletPresenter> create(
      MembersInjector<OldWalletPresenter> membersInjector,
      Provider<OldWalletContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OldWalletPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
