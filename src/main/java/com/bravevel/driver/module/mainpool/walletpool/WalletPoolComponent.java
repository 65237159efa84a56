/*
 * Declares the graph that injects WalletPoolActivity by combining WalletPoolModule's view with
 * repositories exposed by AppComponent, under the FragmentScrop annotation.
 */
package com.bravevel.driver.module.mainpool.walletpool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = WalletPoolModule.class, dependencies = AppComponent.class)
public interface  WalletPoolComponent {
    void inject(WalletPoolActivity activity);
}
