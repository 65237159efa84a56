/*
 * Supplies the SelectAddressContract.View to Dagger by delegating each get call to the module it
 * wraps.
 */
package com.bravevel.driver.module.selectaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAddressModule_ProvidSelectAddressContractViewFactory
     implements Factory<SelectAddressContract.View> {
  private final SelectAddressModule module;

  public SelectAddressModule_ProvidSelectAddressContractViewFactory(SelectAddressModule module) {
    // Java assertions are off unless enabled, so a null module usually passes here and fails later
    // in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectAddressContract.View get() {
    // A null view from the module throws here rather than reaching injected code.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectAddressContract.View> create(SelectAddressModule module) {
    return new SelectAddressModule_ProvidSelectAddressContractViewFactory(module);
  }
}
