/*
 * Declares the component that injects ImmediateActivity, using ImmediateModule and objects
 * exported by AppComponent, under the FragmentScrop scope.
 */
package com.bravevel.driver.module.immediate.di;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.immediate.ImmediateActivity;

import dagger.Component;

/**
 * 及时调度的component
 */
@FragmentScrop
@Component(modules = {ImmediateModule.class}, dependencies = {AppComponent.class})
public interface ImmediateComponent {
    void inject(ImmediateActivity activity);
}
