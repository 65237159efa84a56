/*
 * Adapts VolumeModule to a Factory: each get calls the module again, so the same view instance
 * comes back every time.
 */
package com.bravevel.driver.module.main.mine.setting.volume.dagger;

import com.bravevel.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumeModule_ProvideVolumeContractViewFactory implements Factory<VolumeContract.View> {
  private final VolumeModule module;

  public VolumeModule_ProvideVolumeContractViewFactory(VolumeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VolumeContract.View get() {
    // A module built with a null view passes construction but fails here, when the presenter is
    // first created.
    return Preconditions.checkNotNull(
        module.provideVolumeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VolumeContract.View> create(VolumeModule module) {
    return new VolumeModule_ProvideVolumeContractViewFactory(module);
  }
}
