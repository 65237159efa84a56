/*
 * Adapts LoginModule.provideLoginContractView() to the Factory interface so the component can pass
 * the view along as a provider. Each get() delegates to the module.
 */
package com.bravevel.driver.module.login.dagger;

import com.bravevel.driver.module.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginContractViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginContractViewFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // A module built with a null view is accepted at construction but fails here, on the first
    // get(), with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvideLoginContractViewFactory(module);
  }
}
