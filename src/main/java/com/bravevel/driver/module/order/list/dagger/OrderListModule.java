/*
 * Keeps the view passed in at construction and hands that same instance to Dagger whenever an
 * OrderListContract.View is requested.
 */
package com.bravevel.driver.module.order.list.dagger;

import com.bravevel.driver.module.order.list.OrderListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderListModule {
    private OrderListContract.View view;
    public OrderListModule(OrderListContract.View loginView) {
        view = loginView;

    }

    @Provides
    OrderListContract.View provideView() {
        return view;
    }
}
