/*
 * Declares the injector for InviterBillFragment, combining InviterBillModule with objects exposed
 * by AppComponent under the FragmentScrop scope.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = {InviterBillModule.class}, dependencies = {AppComponent.class})
public interface InviterBillComponent {

    void inject(InviterBillFragment fragment);
}
