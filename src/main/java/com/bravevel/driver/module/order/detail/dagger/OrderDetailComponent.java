/*
 * Declares the order detail component: it draws the view from OrderDetailModule and the
 * repositories from AppComponent, and its inject fills an OrderDetailFragment's presenter.
 */
package com.bravevel.driver.module.order.detail.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.order.detail.OrderDetailFragment;

import dagger.Component;

/**
 * 功能:订单详情状态控制
 */
@FragmentScrop
@Component(
        modules = OrderDetailModule.class,
        dependencies = AppComponent.class
)
public interface OrderDetailComponent {
    void inject(OrderDetailFragment mainFragment);
}
