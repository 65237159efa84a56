/*
 * Dagger factory that builds a new OfflineListPresenter on each get from four providers (view,
 * offline repository, map manager and user repository) and then applies the members injector to
 * it.
 */
package com.bravevel.driver.module.offline;

import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds only providers, so each get asks them anew; whether the same dependency instances come
 * back depends on those providers.
 */
public final class OfflineListPresenter_Factory implements Factory<OfflineListPresenter> {
  private final MembersInjector<OfflineListPresenter> membersInjector;

  private final Provider<OfflineListContract.View> viewProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OfflineListPresenter_Factory(
      MembersInjector<OfflineListPresenter> membersInjector,
      Provider<OfflineListContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks run only when assertions are enabled; without them a null provider shows up as
    // a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert offlineRepositoryProvider != null;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OfflineListPresenter get() {
    // The argument order must match OfflineListPresenter's constructor parameters. The members
    // injector runs after construction, so no injected field is available inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OfflineListPresenter(
            viewProvider.get(),
            offlineRepositoryProvider.get(),
            aMapManagerProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Used by the component to create the factory; it forwards directly to the constructor.
   */
  public static Factory<OfflineListPresenter> create(
      MembersInjector<OfflineListPresenter> membersInjector,
      Provider<OfflineListContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OfflineListPresenter_Factory(
        membersInjector, viewProvider, offlineRepositoryProvider, aMapManagerProvider, userRepositoryProvider);
  }
}
