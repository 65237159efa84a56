/*
 * Declares the duty pool injector, built from DutyPoolModule plus the AppComponent dependency and
 * scoped by FragmentScrop, with one method that injects DutyPoolFragment.
 */
package com.bravevel.driver.module.mainpool.dutypool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = {DutyPoolModule.class}
)
@FragmentScrop
public interface DutyPoolComponent {
    void inject(DutyPoolFragment fragment);
}
