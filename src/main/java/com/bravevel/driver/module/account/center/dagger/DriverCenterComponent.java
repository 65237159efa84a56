/*
 * Fragment-scoped component that depends on AppComponent and uses DriverCenterModule, and exposes
 * one inject method for the contract view.
 */
package com.bravevel.driver.module.account.center.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.account.center.DriverCenterContract;

import dagger.Component;

@FragmentScrop
@Component(
    dependencies = AppComponent.class,
    modules = DriverCenterModule.class
)
public interface DriverCenterComponent {
  void inject(DriverCenterContract.View view);
}
