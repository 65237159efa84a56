/*
 * Injects a UserRepository into ReportActivity's userRepository field. injectMembers asks the
 * provider on each call and rejects a null activity. The static injectUserRepository sets the same
 * field without that null check.
 */
package com.bravevel.driver.module.report;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ReportActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider surfaces at the
    // first injection.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ReportActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      ReportActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
