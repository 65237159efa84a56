/*
 * Supplies the order-setting view to the graph: the view is fixed at construction and returned
 * unchanged by every provideView call.
 */
package com.bravevel.driver.module.order.setting.dagger;

import com.bravevel.driver.module.order.setting.OrderSettingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderSettingModule {
    private OrderSettingContract.View view;

    public OrderSettingModule(OrderSettingContract.View view) {
        this.view = view;
    }

    @Provides
    OrderSettingContract.View provideView() {
        return view;
    }
}
