/*
 * Dagger module that hands the view supplied at construction to the graph, returning the same
 * instance on every request.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import dagger.Module;
import dagger.Provides;

@Module
public class LiaisonModule {

    private LiaisonContract.View view;

    public LiaisonModule(LiaisonContract.View view) {
        this.view = view;
    }

    @Provides
    public LiaisonContract.View provideLiaisonContractView() {
        return view;
    }
}
