/*
 * Declares the injector for HomePoolFragment, combining HomePoolModule with the repositories
 * exposed by AppComponent, under the FragmentScrop scope.
 */
package com.bravevel.driver.module.mainpool.homepool;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = HomePoolModule.class, dependencies = AppComponent.class)
public interface HomePoolComponent {

    void inject(HomePoolFragment homePoolFragment);

}
