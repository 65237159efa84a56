/*
 * Dagger component that combines BankCardModule with AppComponent's bindings and fills the
 * injected fields of a BankCardFragment.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = BankCardModule.class, dependencies = AppComponent.class)
public interface BankCardComponent {

    void inject(BankCardFragment fragment);
}
