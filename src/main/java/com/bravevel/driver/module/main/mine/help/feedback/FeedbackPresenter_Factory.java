/*
 * Builds a FeedbackPresenter for Dagger on each get. It takes the view and the UserRepository from
 * their providers, runs the constructor, then passes the new object through membersInjector. No
 * instance is kept, so every call yields a new presenter.
 */
package com.bravevel.driver.module.main.mine.help.feedback;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  private final Provider<FeedbackContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts check for null only when JVM assertions are enabled. Otherwise a null provider
    // is stored and fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new FeedbackPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FeedbackPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
