/*
 * Adapts DetailRouteModule's provider method to Dagger's Factory interface and calls the module
 * again on every get.
 */
package com.bravevel.driver.module.carpool.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailRouteModule_ProvidDetailRouteContractViewFactory implements Factory<DetailRouteContract.View> {
  private final DetailRouteModule module;

  public DetailRouteModule_ProvidDetailRouteContractViewFactory(DetailRouteModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DetailRouteContract.View get() {  
    // The provider method is not marked @Nullable, so a null from the module throws a
    // NullPointerException here with this message instead of reaching the consumer.
    return Preconditions.checkNotNull(
        module.providDetailRouteContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailRouteContract.View> create(DetailRouteModule module) {  
    return new DetailRouteModule_ProvidDetailRouteContractViewFactory(module);
  }
}
