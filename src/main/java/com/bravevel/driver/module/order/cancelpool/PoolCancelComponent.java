/*
 * Dagger component that injects the cancel screen, taking the view from PoolCancelModule and the
 * shared dependencies from AppComponent.
 */
package com.bravevel.driver.module.order.cancelpool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules={PoolCancelModule.class},
        dependencies = AppComponent.class)
public interface PoolCancelComponent {
    void inject(PoolCancelActivity fragment);
}
