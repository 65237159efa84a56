/*
 * Holds the view given at construction and returns that same object whenever the help-center view
 * is requested.
 */
package com.bravevel.driver.module.main.mine.help.dragger;

import com.bravevel.driver.module.main.mine.help.HelpCenterContract;

import dagger.Provides;

@dagger.Module
public class HelpCenterModule {
    private HelpCenterContract.View view;

    public HelpCenterModule(HelpCenterContract.View view) {
        this.view = view;
    }

    @Provides
    HelpCenterContract.View provideHelpCenterContractView() {
        return view;
    }
}
