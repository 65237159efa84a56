/*
 * Declares the component that injects PassBillActivity, taking its view from PassBillModule and
 * its repositories from AppComponent.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool.passbill;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = {PassBillModule.class}, dependencies = {AppComponent.class,})
public interface PassBillComponent {
    void inject(PassBillActivity activity);
}
