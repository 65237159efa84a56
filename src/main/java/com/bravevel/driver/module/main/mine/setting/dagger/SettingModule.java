/*
 * Hands the graph the view given to its constructor.
 */
package com.bravevel.driver.module.main.mine.setting.dagger;

import com.bravevel.driver.module.main.mine.setting.SettingContract;

import dagger.Provides;

@dagger.Module
public class SettingModule {
    private SettingContract.View mView;

    public SettingModule(SettingContract.View view) {
        // A null view is stored as is; the provider factory throws when that view is requested.
        mView = view;
    }

    @Provides
    SettingContract.View provideView() {
        return mView;
    }
}
