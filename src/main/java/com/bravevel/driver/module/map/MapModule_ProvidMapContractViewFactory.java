/*
 * Supplies the MapContract.View held by a MapModule each time get is called.
 */
package com.bravevel.driver.module.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvidMapContractViewFactory
  implements Factory<MapContract.View>
{
  private final MapModule module;

  public MapModule_ProvidMapContractViewFactory(MapModule paramMapModule)
  {
    // Checked only when assertions are enabled; a null module otherwise fails on the first get.
    assert (paramMapModule != null);
    this.module = paramMapModule;
  }

  public static Factory<MapContract.View> create(MapModule paramMapModule)
  {
    return new MapModule_ProvidMapContractViewFactory(paramMapModule);
  }

  @Override
  public MapContract.View get()
  {
    return provideView();
  }

  public MapContract.View provideView()
  {
    // A null result from the module throws NullPointerException with this message, so a MapModule
    // built with a null view fails on its first get.
    return Preconditions.checkNotNull(this.module.providMapContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
