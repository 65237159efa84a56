/*
 * Builds AssessmentStatisticalPresenter for Dagger: each get pulls a repository and a view from
 * their providers, calls the constructor, and then runs the members injector on the new object.
 * Nothing is cached, so every get yields a distinct presenter.
 */
package com.bravevel.driver.module.main.mine.statistical;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssessmentStatisticalPresenter_Factory implements Factory<AssessmentStatisticalPresenter> {
  private final MembersInjector<AssessmentStatisticalPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AssessmentStatisticalContract.View> viewProvider;

  public AssessmentStatisticalPresenter_Factory(
      MembersInjector<AssessmentStatisticalPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    // The asserts guard only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AssessmentStatisticalPresenter get() {
    // Constructor arguments are taken in the order repository then view, matching the constructor,
    // and injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AssessmentStatisticalPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<AssessmentStatisticalPresenter> create(
      MembersInjector<AssessmentStatisticalPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    return new AssessmentStatisticalPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
