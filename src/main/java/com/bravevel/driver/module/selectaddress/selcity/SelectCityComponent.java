/*
 * Dagger component under the FragmentScrop scope that builds its graph from SelectCityModule plus
 * what AppComponent exposes, and injects a SelectCityFragment.
 */
package com.bravevel.driver.module.selectaddress.selcity;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = SelectCityModule.class, dependencies = AppComponent.class)
public interface SelectCityComponent {
    void inject(SelectCityFragment fragment);
}
