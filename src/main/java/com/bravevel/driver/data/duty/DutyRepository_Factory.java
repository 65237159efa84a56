/*
 * Dagger factory that builds DutyRepository from providers of its local and remote sources.
 */
package com.bravevel.driver.data.duty;

import com.bravevel.driver.data.duty.local.DutyLocalSource;
import com.bravevel.driver.data.duty.remote.DutyRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRepository_Factory implements Factory<DutyRepository> {
  private final Provider<DutyLocalSource> dutyLocalSourceProvider;
  private final Provider<DutyRemoteSource> dutyRemoteSourceProvider;

  public DutyRepository_Factory(
      Provider<DutyLocalSource> dutyLocalSourceProvider,
      Provider<DutyRemoteSource> dutyRemoteSourceProvider) {
    // The null checks are Java asserts, so they only take effect when assertions are enabled.
    assert dutyLocalSourceProvider != null;
    this.dutyLocalSourceProvider = dutyLocalSourceProvider;
    assert dutyRemoteSourceProvider != null;
    this.dutyRemoteSourceProvider = dutyRemoteSourceProvider;
  }

  @Override
  public DutyRepository get() {
    // Every get asks both providers again and returns a new repository, whose duty flag starts off
    // duty.
    return new DutyRepository(dutyLocalSourceProvider.get(), dutyRemoteSourceProvider.get());
  }

  public static Factory<DutyRepository> create(
      Provider<DutyLocalSource> dutyLocalSourceProvider,
      Provider<DutyRemoteSource> dutyRemoteSourceProvider) {
    // create only wraps the providers; nothing is resolved until get is called.
    return new DutyRepository_Factory(dutyLocalSourceProvider, dutyRemoteSourceProvider);
  }
}
