/*
 * Declares the injector for WagesPoolActivity, drawing the view from WagesPoolModule and the
 * repositories from AppComponent, under FragmentScrop.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = WagesPoolModule.class, dependencies = AppComponent.class)
public interface WagesPoolComponent {
    void inject(WagesPoolActivity wagesActivity);
}
