/*
 * Adapts WithdrawDetailsModule.provideView to the Factory interface used in the component's
 * provider chain.
 */
package com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory implements Factory<WithdrawDetailsContract.View> {
  private final WithdrawDetailsModule module;

  public WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(WithdrawDetailsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public WithdrawDetailsContract.View get() {  
    // The null check runs on every call rather than at construction, so a module built with a null
    // view throws NullPointerException here, when the presenter is first created.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawDetailsContract.View> create(WithdrawDetailsModule module) {  
    return new WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(module);
  }
}
