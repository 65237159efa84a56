/*
 * Declares the rules graph: DaggerRulesActivityComponent implements it, needs a
 * RulesActivityModule and an AppComponent, and injects only RulesActivity.
 */
package com.bravevel.driver.module.main.mine.wallet.rules.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.wallet.rules.RulesActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = RulesActivityModule.class, dependencies = AppComponent.class)
public interface RulesActivityComponent {
    void inject(RulesActivity rulesActivity);
}
