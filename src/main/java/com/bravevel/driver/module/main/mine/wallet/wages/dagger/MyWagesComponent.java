/*
 * Declares the component for the wages screen, built from MyWagesModule with an AppComponent
 * dependency; its one method fills a MyWagesActivity's injected fields.
 */
package com.bravevel.driver.module.main.mine.wallet.wages.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.wallet.wages.MyWagesActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = MyWagesModule.class, dependencies = AppComponent.class)
public interface MyWagesComponent {
    void inject(MyWagesActivity activity);
}
