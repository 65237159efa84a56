/*
 * A Dagger factory that returns the module's view on each get call and refuses to hand out null.
 */
package com.bravevel.driver.module.order.listpool.detailpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailPoolModule_ProvidDetailPoolContractviewFactory implements Factory<DetailPoolContract.View> {
  private final DetailPoolModule module;

  public DetailPoolModule_ProvidDetailPoolContractviewFactory(DetailPoolModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DetailPoolContract.View get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when provideView
    // returns null, for example when the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailPoolContract.View> create(DetailPoolModule module) {
    return new DetailPoolModule_ProvidDetailPoolContractviewFactory(module);
  }

}
