/*
 * Supplies the view given to its constructor as the PoolPopupContract.View binding for the popup
 * component.
 */
package com.bravevel.driver.module.order.popupzx;

import dagger.Module;
import dagger.Provides;

@Module
public class PoolPopupModule {

    private PoolPopupContract.View view;

    public PoolPopupModule(PoolPopupContract.View view) {
        this.view = view;
    }

    @Provides
    public PoolPopupContract.View provideView() {
        return view;
    }
}
