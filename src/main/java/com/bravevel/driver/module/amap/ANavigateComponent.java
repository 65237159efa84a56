/*
 * Dagger component whose inject fills ANavigateFragment's presenter, built from the view in
 * ANavigateModule and repositories taken from AppComponent.
 */
package com.bravevel.driver.module.amap;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

/**
 * 内嵌导航地图Component
 */
@FragmentScrop
@Component(modules = ANavigateModule.class, dependencies = AppComponent.class)
public interface ANavigateComponent {

    void inject(ANavigateFragment fragment);

}
