/*
 * Hands out the module's view on each get and throws NullPointerException if the module was built
 * with a null view. The constructor's assert runs only when assertions are enabled.
 */
package com.bravevel.driver.module.main.mine.invite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteModule_ProvideInviteContractViewFactory implements Factory<InviteContract.View> {
  private final InviteModule module;

  public InviteModule_ProvideInviteContractViewFactory(InviteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InviteContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteContract.View> create(InviteModule module) {
    return new InviteModule_ProvideInviteContractViewFactory(module);
  }
}
