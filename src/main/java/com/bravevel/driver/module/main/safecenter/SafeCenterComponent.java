/*
 * Declares the safety-center injector, built from SafeCenterModule and AppComponent, whose only
 * method fills a SafeCenterFragment.
 */
package com.bravevel.driver.module.main.safecenter;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = SafeCenterModule.class,dependencies = AppComponent.class)
public interface SafeCenterComponent {
    void inject(SafeCenterFragment safeCenterFragment);
}
