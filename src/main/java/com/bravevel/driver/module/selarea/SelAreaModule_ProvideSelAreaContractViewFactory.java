/*
 * Adapts SelAreaModule.provideView() to a Provider. Each get() asks the module again and throws
 * NullPointerException on null, so a module built with a null view fails on the first get() rather
 * than at construction.
 */
package com.bravevel.driver.module.selarea;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelAreaModule_ProvideSelAreaContractViewFactory implements Factory<SelAreaContract.View> {
  private final SelAreaModule module;

  public SelAreaModule_ProvideSelAreaContractViewFactory(SelAreaModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SelAreaContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelAreaContract.View> create(SelAreaModule module) {  
    return new SelAreaModule_ProvideSelAreaContractViewFactory(module);
  }
}
