/*
 * Dagger component that injects ListPoolFragment, combining ListPoolModule with the bindings
 * AppComponent exposes, under the FragmentScrop scope.
 */
package com.bravevel.driver.module.order.listpool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = ListPoolModule.class, dependencies = AppComponent.class)
public interface ListPoolComponent {
    void inject(ListPoolFragment fragment);
}
