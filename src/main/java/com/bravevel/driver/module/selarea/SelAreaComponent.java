/*
 * Declares the FragmentScrop-scoped graph built from SelAreaModule and the AppComponent, whose
 * only entry point injects SelAreaFragment.
 */
package com.bravevel.driver.module.selarea;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = SelAreaModule.class, dependencies = AppComponent.class)
public interface SelAreaComponent {

    void inject(SelAreaFragment fragment);

}
