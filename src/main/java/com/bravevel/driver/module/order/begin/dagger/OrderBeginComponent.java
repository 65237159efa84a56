/*
 * Declares the Dagger component, annotated FragmentScrop, that combines OrderBeginModule with what
 * AppComponent exposes in order to inject OrderBeginFragment.
 */
package com.bravevel.driver.module.order.begin.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.order.begin.OrderBeginFragment;

import dagger.Component;

@FragmentScrop
@Component(
    modules = OrderBeginModule.class,
    dependencies = AppComponent.class
)
public interface OrderBeginComponent {
  void inject(OrderBeginFragment orderBeginFragment);
}
