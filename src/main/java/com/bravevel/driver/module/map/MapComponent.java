/*
 * Declares the Dagger component for the map fragment, which is fed by MapModule and depends on
 * AppComponent; DaggerMapComponent implements it.
 */
package com.bravevel.driver.module.map;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

/**
 * 地图Component
 */
@FragmentScrop
@Component(modules = MapModule.class, dependencies = AppComponent.class)
public interface MapComponent {
    /**
     * Fills the fragment's injected fields; the generated implementation sets the presenter and
     * AMapManager.
     */
    void inject(MapFragment MapFragment);

}
