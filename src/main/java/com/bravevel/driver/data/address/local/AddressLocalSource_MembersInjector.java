/*
 * Performs field injection of the SP dependency into AddressLocalSource. This works because mSP is
 * package-private and this class is in the same package.
 */
package com.bravevel.driver.data.address.local;

import com.bravevel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressLocalSource_MembersInjector implements MembersInjector<AddressLocalSource> {
  private final Provider<SP> mSPProvider;

  public AddressLocalSource_MembersInjector(Provider<SP> mSPProvider) {  
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<AddressLocalSource> create(Provider<SP> mSPProvider) {
    return new AddressLocalSource_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(AddressLocalSource instance) {
    // A null instance is rejected with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  /**
   * Static form for injecting into an existing instance; unlike injectMembers, it does no null
   * check.
   */
  public static void injectMSP(AddressLocalSource instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
