/*
 * Declares the dependency graph for OrderOngoingFragment under the FragmentScrop scope. It
 * combines OrderOngoingModule with objects exposed by AppComponent, and inject fills the
 * fragment's injectable fields.
 */
package com.bravevel.driver.module.order.ongoing.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.order.ongoing.OrderOngoingFragment;

import dagger.Component;

@FragmentScrop
@Component(
    modules = OrderOngoingModule.class,
    dependencies = AppComponent.class
)
public interface OrderOngoingComponent {
  void inject(OrderOngoingFragment orderOngoingFragment);
}
