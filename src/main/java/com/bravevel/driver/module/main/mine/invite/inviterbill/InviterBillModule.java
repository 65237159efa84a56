/*
 * Supplies the fragment's contract view to the component. provideView returns the instance passed
 * to the constructor, unchanged, for every request.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

import dagger.Module;
import dagger.Provides;

@Module
public class InviterBillModule {

    private InviterBillContract.View view;

    public InviterBillModule(InviterBillContract.View view) {
        this.view = view;
    }

    @Provides
    public InviterBillContract.View provideView() {
        return view;
    }

}
