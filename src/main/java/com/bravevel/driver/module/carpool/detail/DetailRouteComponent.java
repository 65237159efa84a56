/*
 * A FragmentScrop-scoped component that takes DetailRouteModule and AppComponent and injects a
 * DetailRouteFragment.
 */
package com.bravevel.driver.module.carpool.detail;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = DetailRouteModule.class, dependencies = AppComponent.class)
public interface DetailRouteComponent {
    void inject(DetailRouteFragment fragment);
}
