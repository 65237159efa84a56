/*
 * Holds the view handed in by the screen and returns that same object on each request; a null view
 * is stored as given but makes the provide step throw.
 */
package com.bravevel.driver.module.order.popup.dagger;

import com.bravevel.driver.module.order.popup.OrderPopupContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderPopupModule {
    private OrderPopupContract.View view;

    public OrderPopupModule(OrderPopupContract.View view) {
        this.view = view;
    }

    @Provides
    OrderPopupContract.View provideView() {
        return view;
    }
}
