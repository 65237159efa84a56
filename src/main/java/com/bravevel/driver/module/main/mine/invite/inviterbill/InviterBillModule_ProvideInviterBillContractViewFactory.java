/*
 * Adapts InviterBillModule.provideView into a Factory for the component. Each get() calls the
 * module again and throws a NullPointerException if the module hands back null, since the binding
 * is not marked @Nullable.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviterBillModule_ProvideInviterBillContractViewFactory
    implements Factory<InviterBillContract.View> {
  private final InviterBillModule module;

  public InviterBillModule_ProvideInviterBillContractViewFactory(InviterBillModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InviterBillContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviterBillContract.View> create(InviterBillModule module) {
  return new InviterBillModule_ProvideInviterBillContractViewFactory(module);
  }
}
