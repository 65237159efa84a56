/*
 * Declares a fragment-scoped component built on AppComponent and OrderListModule; its single
 * inject method fills an OrderListFragment's injected fields.
 */
package com.bravevel.driver.module.order.list.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.order.list.OrderListFragment;

import dagger.Component;

@FragmentScrop
@Component(
        modules = {OrderListModule.class},
        dependencies = AppComponent.class
)
public interface OrdreListComponent {
    void inject(OrderListFragment loginActivity);
}
