/*
 * Dagger factory that gets the contract View from PoolNewModule on each get().
 */
package com.bravevel.driver.module.order.poolnewlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoolNewModule_ProvedPoolNewContractViewFactory implements Factory<PoolNewContract.View> {
  private final PoolNewModule module;

  public PoolNewModule_ProvedPoolNewContractViewFactory(PoolNewModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PoolNewContract.View get() {  
    return provideView();
  }

  public PoolNewContract.View provideView() {
    // Throws if the module returns null, because the provider method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoolNewContract.View> create(PoolNewModule module) {
    return new PoolNewModule_ProvedPoolNewContractViewFactory(module);
  }
}
