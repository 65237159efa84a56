/*
 * Declares a graph with a single entry point that fills IdentityActivity's fields from
 * IdentifyModule's view and AppComponent's bindings.
 */
package com.bravevel.driver.module.account.identity.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.account.identity.IdentityActivity;

import dagger.Component;

/**
 * Builds the graph for IdentityActivity; AppComponent must be supplied as a dependency.
 */
@FragmentScrop
@Component(modules = IdentifyModule.class, dependencies = AppComponent.class)
public interface IdentifyComponent {
    void inject(IdentityActivity activity);
}
