/*
 * Declares the injector for HelpCenterActivity, built from HelpCenterModule together with
 * AppComponent.
 */
package com.bravevel.driver.module.main.mine.help.dragger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.help.HelpCenterActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = HelpCenterModule.class, dependencies = AppComponent.class)
public interface HelpCenterComponent {

    void inject(HelpCenterActivity activity);
}
