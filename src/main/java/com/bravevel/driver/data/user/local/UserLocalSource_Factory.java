/*
 * Dagger factory that builds a new UserLocalSource on every get() call, taking the SP instance
 * from the injected provider at that moment rather than once when the factory is built.
 */
package com.bravevel.driver.data.user.local;

import com.bravevel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocalSource_Factory implements Factory<UserLocalSource> {
  private final Provider<SP> spProvider;

  public UserLocalSource_Factory(Provider<SP> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public UserLocalSource get() {
    return new UserLocalSource(spProvider.get());
  }

  public static Factory<UserLocalSource> create(Provider<SP> spProvider) {
    return new UserLocalSource_Factory(spProvider);
  }
}
