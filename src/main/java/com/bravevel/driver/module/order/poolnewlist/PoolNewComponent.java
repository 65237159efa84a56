/*
 * Dagger component that injects PoolNewFragment, drawing on PoolNewModule and the app-wide
 * AppComponent.
 */
package com.bravevel.driver.module.order.poolnewlist;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = PoolNewModule.class, dependencies = AppComponent.class)
public interface PoolNewComponent {
    void inject(PoolNewFragment fragment);
}
