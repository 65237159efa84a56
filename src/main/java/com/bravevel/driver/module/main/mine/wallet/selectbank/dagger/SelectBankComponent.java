/*
 * Declares the injector for the bank-selection screen, taking bindings from SelectBankModule and
 * from what AppComponent exposes, with one inject entry point.
 */
package com.bravevel.driver.module.main.mine.wallet.selectbank.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = SelectBankModule.class, dependencies = AppComponent.class)
public interface SelectBankComponent {
    void inject(SelectBankActivity activity);
}
