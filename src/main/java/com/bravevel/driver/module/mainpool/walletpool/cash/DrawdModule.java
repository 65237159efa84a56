/*
 * Holds the view passed at construction and provides it as DrawdContract.View, so the presenter
 * receives the fragment as its view.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import dagger.Module;
import dagger.Provides;

@Module
public class DrawdModule
      {

    private DrawdContract.View view;

    public DrawdModule(DrawdContract.View view) {
        this.view = view;
    }

    @Provides
    public DrawdContract.View provideView(){
        return this.view;
    }


}
