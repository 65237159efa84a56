/*
 * Declares the injector for DrawdFragment under the FragmentScrop scope. It combines the view
 * binding from DrawdModule with the objects that AppComponent exposes.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(
    modules = DrawdModule.class,
    dependencies = AppComponent.class
)
public interface DrawdComponent {

    void inject(DrawdFragment fragment);
}
