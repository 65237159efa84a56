/*
 * Declares the old wallet component, which injects OldWalletActivity using OldWalletModule and
 * AppComponent.
 */
package com.bravevel.driver.module.main.mine.wallet.oldwallet;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = OldWalletModule.class, dependencies = AppComponent.class)
public interface OldWalletConpnent {
    void inject(OldWalletActivity oldWalletActivity);
}
