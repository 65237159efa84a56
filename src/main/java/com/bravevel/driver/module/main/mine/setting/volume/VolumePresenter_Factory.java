/*
 * Creates a new VolumePresenter on every get. It fetches the repository and the view from their
 * providers in constructor order, then runs the members injector over the new object.
 */
package com.bravevel.driver.module.main.mine.setting.volume;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VolumePresenter_Factory implements Factory<VolumePresenter> {
  private final MembersInjector<VolumePresenter> volumePresenterMembersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<VolumeContract.View> viewProvider;

  public VolumePresenter_Factory(
      MembersInjector<VolumePresenter> volumePresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VolumeContract.View> viewProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider shows up as a
    // failure at the first get.
    assert volumePresenterMembersInjector != null;
    this.volumePresenterMembersInjector = volumePresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public VolumePresenter get() {
    // Both providers are read on every call, so each presenter gets whatever repository and view
    // they hand out at that moment, and nothing is cached between calls.
    return MembersInjectors.injectMembers(
        volumePresenterMembersInjector,
        new VolumePresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<VolumePresenter> create(
      MembersInjector<VolumePresenter> volumePresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VolumeContract.View> viewProvider) {
    return new VolumePresenter_Factory(
        volumePresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
