/*
 * Fragment-scoped component that combines LiaisonModule with the dependencies exposed by
 * AppComponent to inject LiaisonFragment.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(
        modules = {LiaisonModule.class},
        dependencies = {AppComponent.class}
)
public interface LiaisonComponent {
    void inject(LiaisonFragment fragment);
}
