/*
 * Dagger factory that supplies the view from a NewPwdModule, calling provideView on every get
 * rather than caching the result.
 */
package com.bravevel.driver.module.account.newpwd.dagger;

import com.bravevel.driver.module.account.newpwd.NewPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPwdModule_ProvideViewFactory implements Factory<NewPwdContract.View> {
  private final NewPwdModule module;

  public NewPwdModule_ProvideViewFactory(NewPwdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewPwdContract.View get() {
    // provideView is not marked nullable, so a module constructed with a null view fails here with
    // a NullPointerException as soon as the view is requested.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewPwdContract.View> create(NewPwdModule module) {
    return new NewPwdModule_ProvideViewFactory(module);
  }
}
