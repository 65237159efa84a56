/*
 * Dagger component that injects CashBillFragment under the FragmentScrop scope, combining the view
 * from CashBillModule with the bindings AppComponent exposes.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = CashBillModule.class, dependencies = AppComponent.class)
public interface CashBillComponent {

  void inject(CashBillFragment fragment);
}
