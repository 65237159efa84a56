/*
 * Declares the withdrawal-details injector, whose implementation needs WithdrawDetailsModule for
 * the view and AppComponent for shared dependencies, and whose only method injects a
 * WithdrawDetailsActivity.
 */
package com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = WithdrawDetailsModule.class,dependencies = AppComponent.class)
public interface WithdrawDetailsComponent {
    void inject(WithdrawDetailsActivity activity);
}
