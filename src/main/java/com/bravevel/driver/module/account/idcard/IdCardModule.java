/*
 * Keeps the IdCardContract.View given to its constructor and returns that same object as the
 * binding for the view type.
 */
package com.bravevel.driver.module.account.idcard;

import dagger.Module;
import dagger.Provides;

@Module
public class IdCardModule {
    public IdCardContract.View view;

    public IdCardModule(IdCardContract.View view) {
        this.view = view;
    }

    @Provides
    public IdCardContract.View provideView() {
        return this.view;
    }
}
