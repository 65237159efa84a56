/*
 * Declares the injector that fills a LoginFragment, scoped by FragmentScrop, taking its view from
 * LoginModule and its repositories from the AppComponent it depends on.
 */
package com.bravevel.driver.module.login.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.login.LoginFragment;

import dagger.Component;

/**
 * Dagger2可以看做是一个容器，用来装各种Module。这里LoginComponent 使用的是DaggerLoginComponent(自动生成的）
 *
 */

@FragmentScrop
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginFragment fragment);
}
