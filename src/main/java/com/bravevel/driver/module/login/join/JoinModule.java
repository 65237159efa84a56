/*
 * Dagger module that hands the JoinContract.View passed to its constructor to the object graph.
 */
package com.bravevel.driver.module.login.join;

import dagger.Module;
import dagger.Provides;

@Module
public class JoinModule {
    private JoinContract.View view;

    public JoinModule(JoinContract.View view) {
        this.view = view;
    }

    @Provides
    JoinContract.View provideView() {
        return view;
    }

}
