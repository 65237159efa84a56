/*
 * Sets the presenter field of an EvaluationActivity from a Provider. The injector is built once
 * with create and reused; the static injectPresenter does a one-off assignment from any provider.
 */
package com.bravevel.driver.module.main.mine.evaluation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationActivity_MembersInjector implements MembersInjector<EvaluationActivity> {
  private final Provider<EvaluationPresenter> presenterProvider;

  public EvaluationActivity_MembersInjector(Provider<EvaluationPresenter> presenterProvider) {
    // The assert checks only when JVM assertions are enabled. Without them a null provider is
    // stored and fails with a NullPointerException at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EvaluationActivity> create(Provider<EvaluationPresenter> presenterProvider) {
    return new EvaluationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EvaluationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether activities share a presenter depends on
    // the provider passed in.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EvaluationActivity instance, Provider<EvaluationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
