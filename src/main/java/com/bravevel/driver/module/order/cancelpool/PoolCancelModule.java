package com.bravevel.driver.module.order.cancelpool;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link PoolCancelPresenter}.
 */
@Module
public class PoolCancelModule {

    /**
     * Holds the view passed in at construction so Dagger can inject it into the presenter.
     */
    private PoolCancelContract.View view;

    public PoolCancelModule(PoolCancelContract.View view) {
        this.view = view;
    }

    @Provides
    public PoolCancelContract.View provideView(){
        return view;
    }

}
