/*
 * Puts a presenter into AssessmentStatisticalActivity: injectMembers and injectPresenter both
 * assign presenterProvider.get() to the activity's package-visible field, so each call replaces
 * any earlier presenter with a new one from the provider.
 */
package com.bravevel.driver.module.main.mine.statistical;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentStatisticalActivity_MembersInjector implements MembersInjector<AssessmentStatisticalActivity> {
  private final Provider<AssessmentStatisticalPresenter> presenterProvider;

  public AssessmentStatisticalActivity_MembersInjector(Provider<AssessmentStatisticalPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssessmentStatisticalActivity> create(
      Provider<AssessmentStatisticalPresenter> presenterProvider) {
    return new AssessmentStatisticalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AssessmentStatisticalActivity instance) {
    // Null is rejected explicitly here; injectPresenter below has no such check and throws
    // NullPointerException on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AssessmentStatisticalActivity instance, Provider<AssessmentStatisticalPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
