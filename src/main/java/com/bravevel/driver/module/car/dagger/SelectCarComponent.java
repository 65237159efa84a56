/*
 * Declares the Dagger component, scoped with FragmentScrop, that injects SelectCarActivity from
 * SelectCarModule bindings plus what AppComponent exposes.
 */
package com.bravevel.driver.module.car.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.car.SelectCarActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = SelectCarModule.class, dependencies = AppComponent.class)
public interface SelectCarComponent {

    void inject(SelectCarActivity fragment);
}
