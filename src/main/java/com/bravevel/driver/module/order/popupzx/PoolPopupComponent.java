package com.bravevel.driver.module.order.popupzx;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

/**
 * Injection entry point for PoolPopupFragment. It is built from a PoolPopupModule and an
 * AppComponent.
 */
@FragmentScrop
@Component(
    modules = PoolPopupModule.class,
    dependencies = AppComponent.class
)
public interface PoolPopupComponent {
  void inject(PoolPopupFragment poolPopupFragment);
}
