/*
 * Declares the injector for the address fragment, which draws its bindings from
 * SelectAddressModule and AppComponent under the FragmentScrop annotation.
 */
package com.bravevel.driver.module.selectaddress;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = {SelectAddressModule.class}, dependencies = {AppComponent.class})
public interface SelectAddressComponent {
    void inject(SelectAddressFragment fragment);
}
