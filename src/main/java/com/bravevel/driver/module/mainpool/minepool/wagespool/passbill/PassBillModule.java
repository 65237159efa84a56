/*
 * Supplies the screen's view to the graph; provideView() returns the instance given to the
 * constructor.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool.passbill;

import dagger.Provides;

@dagger.Module
public class PassBillModule {
    private PassBillContract.View view;
    public PassBillModule(PassBillContract.View view) {
        this.view = view;
    }

    @Provides
    public PassBillContract.View provideView() {
        return view;
    }
}
