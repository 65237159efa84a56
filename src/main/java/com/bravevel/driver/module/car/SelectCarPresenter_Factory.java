/*
 * Builds SelectCarPresenter on request: get() takes a view and a UserRepository from their
 * providers, calls the constructor, then runs the members injector over the new object before
 * returning it. The constructor asserts every dependency is non-null, which only takes effect when
 * Java assertions are enabled. create() is a static shorthand for the constructor.
 */
package com.bravevel.driver.module.car;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCarPresenter_Factory implements Factory<SelectCarPresenter> {
  private final MembersInjector<SelectCarPresenter> membersInjector;
  private final Provider<SelectCarContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public SelectCarPresenter_Factory(MembersInjector<SelectCarPresenter> membersInjector, Provider<SelectCarContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SelectCarPresenter get() {
    // A new presenter is built on every get(); nothing is cached here.
    return MembersInjectors.injectMembers(
        membersInjector, new SelectCarPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<SelectCarPresenter> create(MembersInjector<SelectCarPresenter> membersInjector, Provider<SelectCarContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SelectCarPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
