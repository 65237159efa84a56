/*
 * Adapts CodeModule.provideView to a Provider, so the component can ask for the view on demand.
 */
package com.bravevel.driver.module.account.code.dagger;

import com.bravevel.driver.module.account.code.CodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeModule_ProvideViewFactory implements Factory<CodeContract.View> {
  private final CodeModule module;

  public CodeModule_ProvideViewFactory(CodeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CodeContract.View get() {
    // Each call asks the module again, and a null view throws here with this message instead of
    // failing later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CodeContract.View> create(CodeModule module) {
    return new CodeModule_ProvideViewFactory(module);
  }
}
