/*
 * Declares the injector for a JoinFragment, scoped by FragmentScrop, with its view supplied by
 * JoinModule and its repository by the AppComponent dependency.
 */
package com.bravevel.driver.module.login.join;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

/**
 * Dagger2可以看做是一个容器，用来装各种Module。这里JoinComponent 使用的是DaggerJoinComponent(自动生成的）
 *
 */

@FragmentScrop
@Component(modules = JoinModule.class, dependencies = AppComponent.class)
public interface JoinComponent {
    void inject(JoinFragment fragment);
}
