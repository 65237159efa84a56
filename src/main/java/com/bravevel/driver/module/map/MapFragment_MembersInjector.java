/*
 * Fills MapFragment's presenter and AMapManager fields from Dagger providers. injectMembers
 * delegates to injectMapFragment, which asks each provider again on every call.
 */
package com.bravevel.driver.module.map;

import com.bravevel.driver.data.location.AMapManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector
  implements MembersInjector<MapFragment>
{
  private final Provider<AMapManager> aMapManagerProvider;
  private final Provider<MapPresenter> presenterProvider;

  @Override
  public void injectMembers(MapFragment paramMapFragment)
  {
    injectMapFragment(paramMapFragment);
  }

  public MapFragment_MembersInjector(Provider<MapPresenter> paramProvider, Provider<AMapManager> paramProvider1)
  {
    // These asserts run only when assertions are enabled in the JVM; otherwise a null provider is
    // accepted here and fails on the first injection.
    assert (paramProvider != null);
    this.presenterProvider = paramProvider;
    assert (paramProvider1 != null);
    this.aMapManagerProvider = paramProvider1;
  }

  public static MembersInjector<MapFragment> create(Provider<MapPresenter> paramProvider, Provider<AMapManager> paramProvider1)
  {
    return new MapFragment_MembersInjector(paramProvider, paramProvider1);
  }

  /**
   * Each static helper sets a single field from the provider it is given, independent of the
   * providers stored in this instance.
   */
  public static void injectAMapManager(MapFragment paramMapFragment, Provider<AMapManager> paramProvider)
  {
    paramMapFragment.aMapManager = paramProvider.get();
  }

  public static void injectPresenter(MapFragment paramMapFragment, Provider<MapPresenter> paramProvider)
  {
    paramMapFragment.mPresenter = paramProvider.get();
  }

  public void injectMapFragment(MapFragment paramMapFragment)
  {
    // A null fragment is rejected up front. Whether repeated injections share instances depends on
    // the providers' scopes.
    if (paramMapFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramMapFragment.mPresenter = this.presenterProvider.get();
    paramMapFragment.aMapManager = this.aMapManagerProvider.get();
  }
}
