/*
 * Declares the injector for IdCardPoolActivity, built from IdCardPoolModule and AppComponent under
 * FragmentScrop; inject is its only operation.
 */
package com.bravevel.driver.module.account.idcardpool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(
  modules = {IdCardPoolModule.class},
  dependencies = AppComponent.class
)
public interface IdCardPoolComponent {

    void inject(IdCardPoolActivity activity);
}
