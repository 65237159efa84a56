/*
 * Fills AMapManager's mSP field from an SP provider once the object is built, which is the step
 * AMapManager_Factory calls after construction.
 */
package com.bravevel.driver.data.location;

import com.bravevel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMapManager_MembersInjector implements MembersInjector<AMapManager> {
  private final Provider<SP> mSPProvider;

  public AMapManager_MembersInjector(Provider<SP> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<AMapManager> create(Provider<SP> mSPProvider) {
    return new AMapManager_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(AMapManager instance) {
    // A null instance fails at once with a NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether instances share one SP depends on
    // that provider's scope.
    instance.mSP = mSPProvider.get();
  }
}
