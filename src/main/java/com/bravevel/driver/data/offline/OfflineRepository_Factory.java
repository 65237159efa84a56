/*
 * Builds OfflineRepository for Dagger, pulling a UserRepository, an OfflineApi and an SP from
 * their providers on every get() call. Constructing the repository also creates its
 * OfflineMapManager, so each get() brings a new manager bound to the application context.
 */
package com.bravevel.driver.data.offline;

import com.bravevel.driver.api.OfflineApi;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineRepository_Factory implements Factory<OfflineRepository> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<OfflineApi> offlineApiProvider;
  private final Provider<SP> spProvider;

  public OfflineRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<OfflineApi> offlineApiProvider,
      Provider<SP> spProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert offlineApiProvider != null;
    this.offlineApiProvider = offlineApiProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public OfflineRepository get() {
    // The argument order follows the OfflineRepository constructor: user repository, API, then SP;
    // the types all differ, so a swapped order would not compile.
    return new OfflineRepository(
        userRepositoryProvider.get(), offlineApiProvider.get(), spProvider.get());
  }

  public static Factory<OfflineRepository> create(Provider<UserRepository> userRepositoryProvider,
      Provider<OfflineApi> offlineApiProvider,
      Provider<SP> spProvider) {
    return new OfflineRepository_Factory(userRepositoryProvider, offlineApiProvider, spProvider);
  }
}
