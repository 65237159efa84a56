/*
 * Wraps PassBillModule.provideView() as a factory; each get() calls the module again, and
 * DaggerPassBillComponent uses this as the view provider for the presenter.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool.passbill;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassBillModule_ProvidPassBillContractViewFactory implements Factory<PassBillContract.View> {
  private final PassBillModule module;

  public PassBillModule_ProvidPassBillContractViewFactory(PassBillModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PassBillContract.View get() {  
    // A null view from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassBillContract.View> create(PassBillModule module) {  
    return new PassBillModule_ProvidPassBillContractViewFactory(module);
  }
}
