/*
 * Declares a fragment-scoped Dagger component that joins CoupleBackModule with AppComponent's
 * bindings and fills CoupleBackFragment's injected fields.
 */
package com.bravevel.driver.module.mainpool.minepool.couple;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = CoupleBackModule.class,dependencies = AppComponent.class)
public interface CoupleBackComponent {
    void inject(CoupleBackFragment fragment);
}
