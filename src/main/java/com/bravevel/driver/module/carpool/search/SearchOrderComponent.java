/*
 * Dagger component that injects SearchOrderFragment, taking bindings from SearchOrderModule and
 * from the AppComponent it depends on.
 */
package com.bravevel.driver.module.carpool.search;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = SearchOrderModule.class, dependencies = AppComponent.class)
public interface SearchOrderComponent {
    void inject(SearchOrderFragment fragment);
}
