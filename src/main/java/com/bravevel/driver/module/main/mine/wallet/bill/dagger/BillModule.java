/*
 * Supplies BillContract.View from the instance given to its constructor, returning that same view
 * on each call from the presenter factory.
 */
package com.bravevel.driver.module.main.mine.wallet.bill.dagger;

import com.bravevel.driver.module.main.mine.wallet.bill.BillContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BillModule {

    private BillContract.View view;

    public BillModule(BillContract.View view) {
        this.view = view;
    }

    @Provides
    BillContract.View provideBillContractView() {
        return view;
    }
}
