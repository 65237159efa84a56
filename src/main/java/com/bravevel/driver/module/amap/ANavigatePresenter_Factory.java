/*
 * Dagger Factory that builds ANavigatePresenter. Each get call asks the three providers for the
 * view, UserRepository and AnalyzeRepository and passes them to the constructor. It then runs the
 * members injector on the new instance before returning it. Nothing is cached here, so every get
 * yields a new presenter, with whatever instances the providers return.
 */
package com.bravevel.driver.module.amap;

import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ANavigatePresenter_Factory implements Factory<ANavigatePresenter> {
  private final MembersInjector<ANavigatePresenter> membersInjector;

  private final Provider<ANavigateContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  public ANavigatePresenter_Factory(
      MembersInjector<ANavigatePresenter> membersInjector,
      Provider<ANavigateContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and shows up as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert analyzeRepositoryProvider != null;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
  }

  @Override
  public ANavigatePresenter get() {
    // Constructor injection happens first, then members injection runs on the finished object, so
    // injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ANavigatePresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            analyzeRepositoryProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor, so it applies the same assertions.
   */
  public static Factory<ANavigatePresenter> create(
      MembersInjector<ANavigatePresenter> membersInjector,
      Provider<ANavigateContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider) {
    return new ANavigatePresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider, analyzeRepositoryProvider);
  }
}
