/*
 * Holds the view given at construction and returns that same instance as the TreatyContract.View
 * binding.
 */
package com.bravevel.driver.module.main.mine.setting.treaty;

import dagger.Module;
import dagger.Provides;

@Module
public class TreatyMudule {
    private TreatyContract.View view;

    public TreatyMudule(TreatyContract.View view) {
        this.view = view;
    }

    @Provides
    public TreatyContract.View providTreatyContractView() {
        return this.view;
    }
}
