/*
 * Keeps the detail view given at construction and returns that same instance each time the
 * component asks for it.
 */
package com.bravevel.driver.module.order.detail.dagger;

import com.bravevel.driver.module.order.detail.OrderDetailContract;

import dagger.Provides;

/**
 * 功能:订单详情
 */
@dagger.Module
public class OrderDetailModule {
    private OrderDetailContract.View view;

    public OrderDetailModule(OrderDetailContract.View view) {
        this.view = view;
    }

    @Provides
    OrderDetailContract.View provideView() {
        return view;
    }
}
