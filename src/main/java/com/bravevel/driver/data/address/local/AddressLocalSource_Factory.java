/*
 * Creates AddressLocalSource for injection. Each get builds a new instance from the SP provider
 * and then runs the members injector on it. The constructor sets mSP first, and field injection
 * then assigns it a second time.
 */
package com.bravevel.driver.data.address.local;

import com.bravevel.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressLocalSource_Factory implements Factory<AddressLocalSource> {
  private final MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector;

  private final Provider<SP> spProvider;

  public AddressLocalSource_Factory(
      MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector,
      Provider<SP> spProvider) {
    // Checked only when JVM assertions are enabled.
    assert addressLocalSourceMembersInjector != null;
    this.addressLocalSourceMembersInjector = addressLocalSourceMembersInjector;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public AddressLocalSource get() {
    // Construction happens before member injection, so the injector's SP value is the one that
    // remains in mSP.
    return MembersInjectors.injectMembers(addressLocalSourceMembersInjector, new AddressLocalSource(spProvider.get()));
  }

  public static Factory<AddressLocalSource> create(MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector, Provider<SP> spProvider) {
    return new AddressLocalSource_Factory(addressLocalSourceMembersInjector, spProvider);
  }

}
