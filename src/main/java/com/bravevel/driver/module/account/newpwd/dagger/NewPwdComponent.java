/*
 * Dagger component interface whose inject method fills the injected members of a NewPwdActivity,
 * taking the view binding from NewPwdModule and shared bindings from AppComponent.
 */
package com.bravevel.driver.module.account.newpwd.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.account.newpwd.NewPwdActivity;

import dagger.Component;

/**
 * Builds the graph for NewPwdActivity; AppComponent must be supplied as a dependency.
 */
@FragmentScrop
@Component(modules = NewPwdModule.class, dependencies = AppComponent.class)
public interface NewPwdComponent {
    void inject(NewPwdActivity activity);
}
