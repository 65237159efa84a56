/*
 * Dagger component for the bank card screen, combining BankCardPoolModule with the app-wide
 * AppComponent to inject BankCardPoolFragment.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = BankCardPoolModule.class,dependencies = AppComponent.class)
public interface BankCardPoolComponent {
    void inject(BankCardPoolFragment fragment);
}
