/*
 * Declares the Dagger component for this screen. It draws on BankInfoPoolModule and depends on
 * AppComponent, and its one method injects the activity; DaggerBankInfoPoolComponent implements
 * it.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool.bankinfopool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = BankInfoPoolModule.class, dependencies = AppComponent.class)
public interface BankInfoPoolComponent {
    void inject(BankInfoPoolActivity activity);
}
