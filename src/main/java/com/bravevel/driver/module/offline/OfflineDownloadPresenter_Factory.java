/*
 * Dagger factory that creates a new OfflineDownloadPresenter on every get, taking the view and
 * repository from its providers and then running the members injector on the new instance.
 */
package com.bravevel.driver.module.offline;

import com.bravevel.driver.data.offline.OfflineRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfflineDownloadPresenter_Factory implements Factory<OfflineDownloadPresenter> {
  private final MembersInjector<OfflineDownloadPresenter> membersInjector;

  private final Provider<OfflineDownloadContract.View> viewProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  public OfflineDownloadPresenter_Factory(
      MembersInjector<OfflineDownloadPresenter> membersInjector,
      Provider<OfflineDownloadContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider) {
    // These asserts only run when assertions are enabled; without them a null provider is accepted
    // here and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert offlineRepositoryProvider != null;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
  }

  @Override
  public OfflineDownloadPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new OfflineDownloadPresenter(viewProvider.get(), offlineRepositoryProvider.get()));
  }

  /**
   * Static entry point the component uses to wire this factory; it behaves the same as the
   * constructor.
   */
  public static Factory<OfflineDownloadPresenter> create(
      MembersInjector<OfflineDownloadPresenter> membersInjector,
      Provider<OfflineDownloadContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider) {
    return new OfflineDownloadPresenter_Factory(membersInjector, viewProvider, offlineRepositoryProvider);
  }
}
