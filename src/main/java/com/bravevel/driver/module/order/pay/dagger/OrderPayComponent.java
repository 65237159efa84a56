/*
 * Declares the injector for OrderPayActivity, combining OrderPayModule with objects exposed by
 * AppComponent under the FragmentScrop annotation.
 */
package com.bravevel.driver.module.order.pay.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.order.pay.OrderPayActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = OrderPayModule.class,dependencies = AppComponent.class)
public interface OrderPayComponent {
    void inject(OrderPayActivity activity);
}
