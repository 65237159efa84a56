/*
 * Declares the dispatch component, scoped with FragmentScrop, which takes repositories from
 * AppComponent and the view from DispatchModule to inject a DispatchFragment.
 */
package com.bravevel.driver.module.dispatch.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.dispatch.DispatchFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = DispatchModule.class)
public interface DispatchComponent {
  void inject(DispatchFragment fragment);
}
