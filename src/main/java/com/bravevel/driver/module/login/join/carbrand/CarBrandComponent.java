/*
 * Dagger component that injects CarBrandFragment under the fragment scope, taking the view from
 * CarBrandModule and other dependencies from AppComponent.
 */
package com.bravevel.driver.module.login.join.carbrand;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = CarBrandModule.class, dependencies = {AppComponent.class})
public interface CarBrandComponent {

    void inject(CarBrandFragment carBrandFragment);
}
