/*
 * Holds the complaint view passed in at construction and returns that same instance whenever the
 * component asks for the view.
 */
package com.bravevel.driver.module.order.complain.dagger;

import com.bravevel.driver.module.order.complain.OrderComplainContract;

import dagger.Provides;

/**
 * 功能:投诉提供器
 */
@dagger.Module
public class OrderComplainModule {
    private OrderComplainContract.View view;

    public OrderComplainModule(OrderComplainContract.View view) {
        this.view = view;
    }

    @Provides
    OrderComplainContract.View provideView() {
        return view;
    }
}
