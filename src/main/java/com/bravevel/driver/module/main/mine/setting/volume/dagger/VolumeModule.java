/*
 * Carries the view handed to its constructor and returns that same instance on every call, so the
 * presenter talks to the screen that built the graph.
 */
package com.bravevel.driver.module.main.mine.setting.volume.dagger;

import com.bravevel.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class VolumeModule {
    private VolumeContract.View view;

    public VolumeModule(VolumeContract.View view) {
        this.view = view;
    }

    @Provides
    public VolumeContract.View provideVolumeContractView() {
        return this.view;
    }
}
