/*
 * Dagger component for the order-pool detail screen: it draws on DetailPoolModule, depends on
 * AppComponent, and its inject method fills the fragment's injected fields.
 */
package com.bravevel.driver.module.order.listpool.detailpool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = DetailPoolModule.class, dependencies = AppComponent.class)
public interface DetailPoolComponent {
    void inject(DetailPoolFragment orderPoolDetailFragment);
}
