/*
 * Hands the view given to its constructor to anything that needs a MapContract.View; MapFragment
 * passes itself in onAttach.
 */
package com.bravevel.driver.module.map;

import dagger.Module;
import dagger.Provides;

@Module
public class MapModule
{
  private MapContract.View view;

  public MapModule(MapContract.View paramView)
  {
    this.view = paramView;
  }

  @Provides
  public MapContract.View providMapContractView()
  {
    return this.view;
  }
}
