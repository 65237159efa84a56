/*
 * Declares the injector for TreatyFragment, which takes its bindings from TreatyMudule and depends
 * on AppComponent, under the FragmentScrop annotation.
 */
package com.bravevel.driver.module.main.mine.setting.treaty;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(
        modules = TreatyMudule.class,
        dependencies = AppComponent.class
)
public interface TreatyComponent {
    void inject(TreatyFragment fragment);
}
