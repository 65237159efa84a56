/*
 * Dagger factory that asks DriverCenterModule for the contract view each time get is called.
 */
package com.bravevel.driver.module.account.center.dagger;

import com.bravevel.driver.module.account.center.DriverCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverCenterModule_ProvideDriverCenterContractViewFactory implements Factory<DriverCenterContract.View> {
  private final DriverCenterModule module;

  public DriverCenterModule_ProvideDriverCenterContractViewFactory(DriverCenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DriverCenterContract.View get() {  
    // A null view from the module becomes a NullPointerException with this message, not a null
    // dependency.
    return Preconditions.checkNotNull(
        module.provideDriverCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverCenterContract.View> create(DriverCenterModule module) {  
    return new DriverCenterModule_ProvideDriverCenterContractViewFactory(module);
  }
}
