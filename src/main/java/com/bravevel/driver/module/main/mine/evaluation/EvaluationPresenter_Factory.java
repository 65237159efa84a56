/*
 * Builds EvaluationPresenter instances for dependency injection. Each get() pulls a UserRepository
 * and an EvaluationContract.View from their providers, constructs a new presenter with them, and
 * runs the members injector over it before returning. Nothing is cached, so every call yields a
 * separate presenter.
 */
package com.bravevel.driver.module.main.mine.evaluation;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class EvaluationPresenter_Factory implements Factory<EvaluationPresenter> {
  private final MembersInjector<EvaluationPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EvaluationContract.View> viewProvider;

  public EvaluationPresenter_Factory(
      MembersInjector<EvaluationPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    // The assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EvaluationPresenter get() {
    return createPresenter();
  }

  public EvaluationPresenter createPresenter() {
    // injectMembers applies the injector to the new instance and returns that same instance, so
    // field injection follows construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EvaluationPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<EvaluationPresenter> create(
      MembersInjector<EvaluationPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    return new EvaluationPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
