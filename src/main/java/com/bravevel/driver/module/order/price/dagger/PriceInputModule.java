/*
 * Dagger module that keeps the PriceInputContract.View given at construction and hands that same
 * instance to anything that needs the view.
 */
package com.bravevel.driver.module.order.price.dagger;

import com.bravevel.driver.module.order.price.PriceInputContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceInputModule {
    private PriceInputContract.View view;

    public PriceInputModule(PriceInputContract.View view) {
        this.view = view;
    }

    @Provides
    PriceInputContract.View provideView() {
        return view;
    }
}
