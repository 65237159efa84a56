/*
 * Declares the complaint component: it takes its view from OrderComplainModule and the
 * repositories from AppComponent, and inject fills an OrderComplainFragment's presenter.
 */
package com.bravevel.driver.module.order.complain.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.order.complain.OrderComplainFragment;

import dagger.Component;

/**
 * 功能:投诉
 */
@FragmentScrop
@Component(
        modules = OrderComplainModule.class,
        dependencies = AppComponent.class
)
public interface OrderComplainComponent {
    void inject(OrderComplainFragment fragment);
}
