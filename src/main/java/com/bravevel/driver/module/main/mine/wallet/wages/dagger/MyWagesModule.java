/*
 * Supplies the wages screen's view to the graph: every provideView call returns, unchanged, the
 * view passed to the constructor.
 */
package com.bravevel.driver.module.main.mine.wallet.wages.dagger;

import com.bravevel.driver.module.main.mine.wallet.wages.MyWagesContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyWagesModule {

    private MyWagesContract.View view;

    public MyWagesModule(MyWagesContract.View view) {
        this.view = view;
    }

    @Provides
    MyWagesContract.View provideView() {
        return view;
    }
}
