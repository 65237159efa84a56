/*
 * Dagger members injector for AMapFragment: each injection takes a UserRepository from the
 * provider and assigns it straight to the fragment's field, so that field must stay visible within
 * the package.
 */
package com.bravevel.driver.module.amap;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets userRepository on the fragment. AMapFragment calls its app component's injectAMapFragment
 * in onAttach.
 */
public final class AMapFragment_MembersInjector implements MembersInjector<AMapFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AMapFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AMapFragment> create(Provider<UserRepository> userRepositoryProvider) {
    return new AMapFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(AMapFragment instance) {
    // A null fragment fails fast here instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Static variant that does the same assignment for a single field, without the null check on the
   * fragment.
   */
  public static void injectUserRepository(
      AMapFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
