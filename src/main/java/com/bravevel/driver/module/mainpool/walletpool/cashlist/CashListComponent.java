/*
 * Dagger component scoped by FragmentScrop that combines CashListModule with AppComponent to fill
 * CashListFragment's injected fields.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = CashListModule.class, dependencies = AppComponent.class)
public interface CashListComponent {

    void inject(CashListFragment fragment);
}
