/*
 * Keeps the view given at construction and provides it as OrderBeginContract.View, so the
 * presenter built by the component talks to the fragment that created this module.
 */
package com.bravevel.driver.module.order.begin.dagger;

import com.bravevel.driver.module.order.begin.OrderBeginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderBeginModule {
    private OrderBeginContract.View view;

    public OrderBeginModule(OrderBeginContract.View view) {
        this.view = view;
    }

    @Provides
    OrderBeginContract.View provideView() {
        return view;
    }
}
