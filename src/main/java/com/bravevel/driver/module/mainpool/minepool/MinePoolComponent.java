/*
 * Declares the fragment-scoped injector that fills MinePoolFragment's fields from MinePoolModule
 * plus what AppComponent exposes.
 */
package com.bravevel.driver.module.mainpool.minepool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = MinePoolModule.class, dependencies = AppComponent.class)
public interface MinePoolComponent {
    void inject(MinePoolFragment minePoolFragment);

}
