/*
 * Declares the injector for OrderPopupFragment, marked with FragmentScrop, taking its view from
 * OrderPopupModule and its repositories from AppComponent, which must expose them.
 */
package com.bravevel.driver.module.order.popup.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.order.popup.OrderPopupFragment;

import dagger.Component;

@FragmentScrop
@Component(
    modules = OrderPopupModule.class,
    dependencies = AppComponent.class
)
public interface OrderPopupComponent {
  void inject(OrderPopupFragment orderPopupFragment);
}
