/*
 * Holds the payment screen's view given at construction and supplies it for injection; a null view
 * is accepted here but rejected when provided.
 */
package com.bravevel.driver.module.order.pay.dagger;

import com.bravevel.driver.module.order.pay.OrderPayContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderPayModule {

    private OrderPayContract.View view;

    public OrderPayModule(OrderPayContract.View view) {
        this.view = view;
    }

    @Provides
    OrderPayContract.View provideView(){
        return view;
    }
}
