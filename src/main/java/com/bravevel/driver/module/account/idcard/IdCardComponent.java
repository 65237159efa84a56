/*
 * Declares the injector for IdCardActivity, built from IdCardModule and AppComponent under
 * FragmentScrop scope.
 */
package com.bravevel.driver.module.account.idcard;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = IdCardModule.class, dependencies = AppComponent.class)
public interface IdCardComponent {
    void inject(IdCardActivity idCardActivity);
}
