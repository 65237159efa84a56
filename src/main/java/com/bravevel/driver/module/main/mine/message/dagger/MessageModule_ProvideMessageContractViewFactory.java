/*
 * Adapts MessageModule's view method to a Factory: each get call asks the module again and throws
 * NullPointerException if it returned null, because the binding is not nullable.
 */
package com.bravevel.driver.module.main.mine.message.dagger;

import com.bravevel.driver.module.main.mine.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageContractViewFactory
    implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideMessageContractViewFactory(MessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMessageContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module is checked only by the constructor assert.
   */
  public static Factory<MessageContract.View> create(MessageModule module) {
    return new MessageModule_ProvideMessageContractViewFactory(module);
  }
}
