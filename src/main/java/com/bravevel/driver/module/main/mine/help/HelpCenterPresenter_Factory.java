/*
 * Builds HelpCenterPresenter instances for dependency injection. Each get() pulls current values
 * from the three providers and passes them to the constructor. It then runs the members injector
 * on the new object before returning it. The static create() wraps the same constructor for
 * callers that hold the providers.
 */
package com.bravevel.driver.module.main.mine.help;

import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpCenterPresenter_Factory implements Factory<HelpCenterPresenter> {
  private final MembersInjector<HelpCenterPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HelpCenterContract.View> viewProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  public HelpCenterPresenter_Factory(
      MembersInjector<HelpCenterPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider) {
    // These checks run only when Java assertions are enabled. Without them a null provider is
    // stored and fails later, when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert analyzeRepositoryProvider != null;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
  }

  @Override
  public HelpCenterPresenter get() {
    // Constructor injection comes first, then members injection on the finished object. A new
    // presenter is constructed on every call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HelpCenterPresenter(
            userRepositoryProvider.get(), viewProvider.get(), analyzeRepositoryProvider.get()));
  }

  public static Factory<HelpCenterPresenter> create(
      MembersInjector<HelpCenterPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider) {
    return new HelpCenterPresenter_Factory(
        membersInjector, userRepositoryProvider, viewProvider, analyzeRepositoryProvider);
  }
}
