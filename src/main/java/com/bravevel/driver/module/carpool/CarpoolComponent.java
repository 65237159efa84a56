/*
 * Declares the Dagger component, scoped with FragmentScrop, that injects CarpoolFragment from
 * CarpoolModule bindings plus what AppComponent exposes.
 */
package com.bravevel.driver.module.carpool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = CarpoolModule.class, dependencies = AppComponent.class)
public interface   CarpoolComponent {

    void inject(CarpoolFragment fragment);
}
