/*
 * Supplies the OrderOngoingContract.View passed to its constructor. Nothing reassigns it, so
 * provideView returns that same view on every call.
 */
package com.bravevel.driver.module.order.ongoing.dagger;

import com.bravevel.driver.module.order.ongoing.OrderOngoingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderOngoingModule {
    private OrderOngoingContract.View view;

    public OrderOngoingModule(OrderOngoingContract.View view) {
        this.view = view;
    }

    @Provides
    OrderOngoingContract.View provideView() {
        return view;
    }
}
