/*
 * Adapts InviteCodeModule.provideView() to a Factory, calling it on each get(). A null view from
 * the module becomes a NullPointerException with a message, so the presenter never receives null;
 * create() is a shorthand for the constructor.
 */
package com.bravevel.driver.module.main.mine.invite.invitecode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteCodeModule_ProvideInviteCodeContractViewFactory
    implements Factory<InviteCodeContract.View> {
  private final InviteCodeModule module;

  public InviteCodeModule_ProvideInviteCodeContractViewFactory(InviteCodeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InviteCodeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteCodeContract.View> create(InviteCodeModule module) {
    return new InviteCodeModule_ProvideInviteCodeContractViewFactory(module);
  }
}
