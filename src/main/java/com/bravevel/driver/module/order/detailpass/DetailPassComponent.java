/*
 * Dagger component, scoped to one fragment, that builds DetailPassModule on top of AppComponent
 * and exposes one method, which injects DetailPassFragment.
 */
package com.bravevel.driver.module.order.detailpass;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = DetailPassModule.class, dependencies = AppComponent.class)
public interface DetailPassComponent {

    void inject(DetailPassFragment fragment);
}
