/*
 * Supplies the view passed in at construction as SelAreaContract.View, the only binding this
 * module contributes.
 */
package com.bravevel.driver.module.selarea;

import dagger.Provides;

@dagger.Module
public class SelAreaModule {

    private SelAreaContract.View view;

    public SelAreaModule(SelAreaContract.View view) {
        this.view = view;
    }

    @Provides
    public SelAreaContract.View provideView() {
        return view;
    }


}
