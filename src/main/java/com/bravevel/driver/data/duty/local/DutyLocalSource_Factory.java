/*
 * Dagger factory that creates a new DutyLocalSource around the SP its provider returns on each get
 * call.
 */
package com.bravevel.driver.data.duty.local;

import com.bravevel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyLocalSource_Factory implements Factory<DutyLocalSource> {
  private final Provider<SP> sPProvider;

  public DutyLocalSource_Factory(
      Provider<SP> sPProvider) {
    assert sPProvider != null;
    this.sPProvider = sPProvider;
  }

  @Override
  public DutyLocalSource get() {
    return new DutyLocalSource(sPProvider.get());
  }

  public static Factory<DutyLocalSource> create(
      Provider<SP> sPProvider) {
    return new DutyLocalSource_Factory(sPProvider);
  }
}
