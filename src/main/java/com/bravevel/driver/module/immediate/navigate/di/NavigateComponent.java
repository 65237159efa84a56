/*
 * Declares the fragment-scoped injector for NavigateFragment. It takes the view from
 * NavigateModule and the shared objects, such as the user repository, from AppComponent.
 */
package com.bravevel.driver.module.immediate.navigate.di;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.immediate.navigate.NavigateFragment;

import dagger.Component;

@FragmentScrop
@Component(modules = NavigateModule.class, dependencies = AppComponent.class)
public interface NavigateComponent {
    void inject(NavigateFragment fragment);
}
