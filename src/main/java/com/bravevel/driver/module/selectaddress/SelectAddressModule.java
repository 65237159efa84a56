/*
 * Hands Dagger the contract view given at construction, so dependents receive that one object.
 */
package com.bravevel.driver.module.selectaddress;

import dagger.Provides;

@dagger.Module
public class SelectAddressModule {

    private SelectAddressContract.View view;

    public SelectAddressModule(SelectAddressContract.View view) {
        this.view = view;
    }

    @Provides
    SelectAddressContract.View provideView() {
        return view;
    }

}
