/*
 * Declares the injector that fills a CodeActivity from CodeModule bindings plus objects exported
 * by AppComponent, under FragmentScrop scope.
 */
package com.bravevel.driver.module.account.code.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.account.code.CodeActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = CodeModule.class, dependencies = AppComponent.class)
public interface CodeComponent {
    void inject(CodeActivity activity);
}
