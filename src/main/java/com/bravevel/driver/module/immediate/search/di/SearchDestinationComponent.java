/*
 * Declares the injection entry point for SearchDestinationActivity under the FragmentScrop scope,
 * taking bindings from SearchDestinationModule and dependencies from AppComponent.
 */
package com.bravevel.driver.module.immediate.search.di;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.immediate.search.SearchDestinationActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = SearchDestinationModule.class,dependencies = AppComponent.class)
public interface SearchDestinationComponent {
    void inject(SearchDestinationActivity activity);
}
