/*
 * Supplies the screen's View to the component by returning the instance passed to its constructor.
 * A null view is accepted here but fails later when the view factory calls provideView.
 */
package com.bravevel.driver.module.order.detailpass;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailPassModule {

    private DetailPassContract.View view;

    public DetailPassModule(DetailPassContract.View view) {
        this.view = view;
    }

    @Provides
    public DetailPassContract.View provideView(){
        return view;
    }

}
