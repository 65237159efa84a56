/*
 * Supplies the detail-pool view, passed in at construction, to the injection graph so the
 * presenter can receive it.
 */
package com.bravevel.driver.module.order.listpool.detailpool;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailPoolModule {
    private DetailPoolContract.View view;

    public DetailPoolModule(DetailPoolContract.View view) {
        this.view = view;
    }

    @Provides
    public DetailPoolContract.View provideView() {
        return view;
    }

}
