/*
 * Holds the duty pool view passed in at construction and supplies it to the dependency graph on
 * request.
 */
package com.bravevel.driver.module.mainpool.dutypool;

import dagger.Module;
import dagger.Provides;

@Module
public class DutyPoolModule {

    private DutyPoolContract.View view;

    public DutyPoolModule(DutyPoolContract.View view) {
        this.view = view;
    }

    @Provides
    public DutyPoolContract.View provideView() {
        return view;
    }

}
