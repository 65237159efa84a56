/*
 * Wraps DutyPoolModule.provideView as a Factory so the view can be requested lazily; each get call
 * asks the module again.
 */
package com.bravevel.driver.module.mainpool.dutypool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DutyPoolModule_ProvidDutyPoolContractViewFactory
    implements Factory<DutyPoolContract.View> {
  private final DutyPoolModule module;

  public DutyPoolModule_ProvidDutyPoolContractViewFactory(DutyPoolModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DutyPoolContract.View get() {
    // A module constructed with a null view makes every get throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DutyPoolContract.View> create(DutyPoolModule module) {
    return new DutyPoolModule_ProvidDutyPoolContractViewFactory(module);
  }
}
