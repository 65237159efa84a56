/*
 * Declares the injector for BankInfoActivity under FragmentScrop scope, built from BankInfoModule
 * with AppComponent as its dependency; the parameter is named fragment but takes the activity.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard.bankinfo;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = BankInfoModule.class)
public interface BankInfoComponent {
    void inject(BankInfoActivity fragment);
}
