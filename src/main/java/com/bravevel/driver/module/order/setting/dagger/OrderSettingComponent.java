/*
 * Declares the injector for OrderSettingFragment, fed by OrderSettingModule and by repositories
 * the AppComponent exposes, under a fragment-level scope annotation.
 */
package com.bravevel.driver.module.order.setting.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.order.setting.OrderSettingFragment;

import dagger.Component;

@FragmentScrop
@Component(modules = {OrderSettingModule.class}, dependencies = {AppComponent.class})
public interface OrderSettingComponent {

  void inject(OrderSettingFragment fragment);
}
