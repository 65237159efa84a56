/*
 * Dagger component that injects a PriceInputActivity in FragmentScrop scope, taking app-wide
 * bindings from AppComponent and the view from PriceInputModule.
 */
package com.bravevel.driver.module.order.price.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.order.price.PriceInputActivity;

import dagger.Component;

@FragmentScrop
@Component(
    modules = PriceInputModule.class,
    dependencies = AppComponent.class
)
public interface PriceInputComponent {
  void inject(PriceInputActivity priceInputActivity);
}
