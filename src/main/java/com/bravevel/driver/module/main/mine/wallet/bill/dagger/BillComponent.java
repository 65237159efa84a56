/*
 * Declares the Bill graph built by DaggerBillComponent, which needs a BillModule and an
 * AppComponent and injects only BillActivity.
 */
package com.bravevel.driver.module.main.mine.wallet.bill.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.wallet.bill.BillActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = BillModule.class, dependencies = AppComponent.class)
public interface BillComponent {
    void inject(BillActivity activity);
}
