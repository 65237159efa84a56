/*
 * Declares the Mine-screen injector: MineModule supplies the view, AppComponent the shared
 * dependencies, and inject fills a MineFragment.
 */
package com.bravevel.driver.module.main.mine.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.MineFragment;

import dagger.Component;

@FragmentScrop
@Component(modules = MineModule.class, dependencies = AppComponent.class)
public interface MineComponent {

    void inject(MineFragment fragment);
}
