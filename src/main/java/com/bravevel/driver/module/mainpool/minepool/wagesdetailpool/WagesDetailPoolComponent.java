/*
 * Declares the wages detail injector. It needs WagesDetailPoolModule and AppComponent and fills
 * only WagesDetailPoolActivity.
 */
package com.bravevel.driver.module.mainpool.minepool.wagesdetailpool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = WagesDetailPoolModule.class, dependencies = AppComponent.class)
public interface WagesDetailPoolComponent {

    void inject(WagesDetailPoolActivity activity);

}
