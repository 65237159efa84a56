/*
 * Creates RulesPresenter instances. Each get() draws a repository and a view from the providers
 * and calls the @Inject constructor in that argument order. It then passes the result through the
 * members injector.
 */
package com.bravevel.driver.module.main.mine.wallet.rules;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RulesPresenter_Factory
    implements Factory<RulesPresenter> {
  private final MembersInjector<RulesPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RulesContract.View> viewProvider;

  public RulesPresenter_Factory(
      MembersInjector<RulesPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RulesContract.View> viewProvider) {
    // These asserts run only when the JVM enables them; otherwise a null provider fails on the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public RulesPresenter get() {
    return newInstance();
  }

  /**
   * Nothing is cached, so each call asks both providers again and yields a new presenter.
   */
  public RulesPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new RulesPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static helper equivalent to the constructor, used when wiring the component.
   */
  public static Factory<RulesPresenter> create(
      MembersInjector<RulesPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RulesContract.View> viewProvider) {
    return new RulesPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
