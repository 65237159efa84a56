/*
 * Declares the wages-details injector: it takes the view binding from WagesDetailsModule and the
 * repositories from AppComponent, and fills the fields of the WagesDetailActivity passed to
 * inject.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.wallet.wagesdetails.WagesDetailActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = WagesDetailsModule.class, dependencies = AppComponent.class)
public interface WagesDetailsComponent {
    void inject(WagesDetailActivity wagesDetailActivity);
}
