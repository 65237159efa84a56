/*
 * Dagger component that injects a CashPoolFragment from CashPoolModule plus the app-wide
 * AppComponent, in fragment scope.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = CashPoolModule.class, dependencies = {AppComponent.class})
public interface CashPoolComponent {

    void inject(CashPoolFragment mainFragment);

}
