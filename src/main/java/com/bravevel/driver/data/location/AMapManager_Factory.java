/*
 * Builds AMapManager instances for Dagger: get() constructs one with a Context taken from the
 * provider, then passes it to the members injector so field injection runs after construction. The
 * factory caches nothing, so each get() call yields a new instance.
 */
package com.bravevel.driver.data.location;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AMapManager_Factory implements Factory<AMapManager> {
  private final MembersInjector<AMapManager> aMapManagerMembersInjector;
  private final Provider<Context> contextProvider;

  public AMapManager_Factory(MembersInjector<AMapManager> aMapManagerMembersInjector,
      Provider<Context> contextProvider) {
    assert aMapManagerMembersInjector != null;
    this.aMapManagerMembersInjector = aMapManagerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AMapManager get() {
    // Field injection can only follow construction, because the fields exist only once the object
    // does; injectMembers then returns that same instance.
    return MembersInjectors.injectMembers(
        aMapManagerMembersInjector, new AMapManager(contextProvider.get()));
  }

  public static Factory<AMapManager> create(
      MembersInjector<AMapManager> aMapManagerMembersInjector,
      Provider<Context> contextProvider) {
    return new AMapManager_Factory(aMapManagerMembersInjector, contextProvider);
  }
}
