/*
 * Adapts SettingModule.provideView() to the Factory interface, so the component can request the
 * view like any other dependency.
 */
package com.bravevel.driver.module.main.mine.setting.dagger;

import com.bravevel.driver.module.main.mine.setting.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingContractViewFactory
    implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideSettingContractViewFactory(SettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    return provideView();
  }

  public SettingContract.View provideView() {
    // Each get() calls the module again. A null result throws a NullPointerException with this
    // message instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View> create(SettingModule module) {
    return new SettingModule_ProvideSettingContractViewFactory(module);
  }
}
