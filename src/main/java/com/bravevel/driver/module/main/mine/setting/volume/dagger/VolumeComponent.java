/*
 * Declares the Volume graph that DaggerVolumeComponent implements; callers obtain it through
 * DaggerVolumeComponent.newBuilder and must call inject before VolumeActivity uses its presenter.
 */
package com.bravevel.driver.module.main.mine.setting.volume.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.setting.volume.VolumeActivity;

import dagger.Component;

/**
 * Takes the view from VolumeModule and the UserRepository from AppComponent; it injects only
 * VolumeActivity.
 */
@FragmentScrop
@Component(
        modules = VolumeModule.class,
        dependencies = AppComponent.class
)
public interface VolumeComponent {
    void inject(VolumeActivity activity);
}
