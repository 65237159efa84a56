/*
 * Declares the settings component. It draws on SettingModule and on repositories exposed by
 * AppComponent, and its one method injects a SettingActivity.
 */
package com.bravevel.driver.module.main.mine.setting.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.setting.SettingActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {

    void inject(SettingActivity activity);
}
