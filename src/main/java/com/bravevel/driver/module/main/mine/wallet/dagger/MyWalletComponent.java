/*
 * Declares the wallet component that injects MyWalletActivity, taking its view from MyWalletModule
 * and its repositories from AppComponent.
 */
package com.bravevel.driver.module.main.mine.wallet.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.wallet.MyWalletActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = MyWalletModule.class, dependencies = AppComponent.class)
public interface MyWalletComponent {
    void inject(MyWalletActivity myWalletActivity);
}
