/*
 * Exposes SafeCenterModule.provideView as a Factory. get() runs on each request and throws
 * NullPointerException if the module holds a null view, since the module constructor accepts null.
 */
package com.bravevel.driver.module.main.safecenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SafeCenterModule_ProvideSafeCenterContractViewFactory implements Factory<SafeCenterContract.View> {
  private final SafeCenterModule module;

  public SafeCenterModule_ProvideSafeCenterContractViewFactory(SafeCenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SafeCenterContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafeCenterContract.View> create(SafeCenterModule module) {  
    return new SafeCenterModule_ProvideSafeCenterContractViewFactory(module);
  }
}
