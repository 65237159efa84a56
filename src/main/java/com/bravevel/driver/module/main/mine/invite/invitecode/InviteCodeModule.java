/*
 * Supplies the fragment passed to the constructor as the binding for InviteCodeContract.View, so
 * the presenter receives that same instance.
 */
package com.bravevel.driver.module.main.mine.invite.invitecode;

import dagger.Module;
import dagger.Provides;

@Module
public class InviteCodeModule {
    private InviteCodeContract.View view;

    public InviteCodeModule(InviteCodeContract.View view) {
        this.view = view;
    }

    @Provides
    public InviteCodeContract.View provideView() {
        return view;
    }
}
