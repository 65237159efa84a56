/*
 * Keeps the view given to its constructor and returns that instance on each call, so the rules
 * presenter reports to the screen that created the module.
 */
package com.bravevel.driver.module.main.mine.wallet.rules.dagger;

import com.bravevel.driver.module.main.mine.wallet.rules.RulesContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RulesActivityModule {

    private RulesContract.View view;

    public RulesActivityModule(RulesContract.View view) {
        this.view = view;
    }

    @Provides
    RulesContract.View provideRulesContractView() {
        return view;
    }
}
