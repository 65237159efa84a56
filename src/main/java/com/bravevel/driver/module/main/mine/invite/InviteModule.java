/*
 * Supplies the InviteContract.View given at construction, so the presenter's constructor receives
 * the fragment that built this module.
 */
package com.bravevel.driver.module.main.mine.invite;

import dagger.Module;
import dagger.Provides;

@Module
public class InviteModule {

    private InviteContract.View view;

    public InviteModule(InviteContract.View view) {
        this.view = view;
    }

    @Provides
    public InviteContract.View provideView() {
        return view;
    }
}
