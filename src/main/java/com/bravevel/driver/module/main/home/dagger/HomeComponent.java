/*
 * Declares the home-screen injector: HomeModule supplies the view, AppComponent supplies the
 * repositories, and inject fills a HomeFragment.
 */
package com.bravevel.driver.module.main.home.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.home.HomeFragment;

import dagger.Component;

@FragmentScrop
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {

    void inject(HomeFragment homeFragment);

}
