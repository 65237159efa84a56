/*
 * Exposes IdCardModule.provideView as a Provider, so the component can request the view on demand.
 */
package com.bravevel.driver.module.account.idcard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdCardModule_ProvideIdCardContractViewFactory
    implements Factory<IdCardContract.View> {
  private final IdCardModule module;

  public IdCardModule_ProvideIdCardContractViewFactory(IdCardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IdCardContract.View get() {
    // Calls the module on every get, and a null view fails here with this message rather than
    // later in the presenter.
    return Preconditions.checkNotNull(
            module.provideView(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdCardContract.View> create(IdCardModule module) {
    return new IdCardModule_ProvideIdCardContractViewFactory(module);
  }
}
