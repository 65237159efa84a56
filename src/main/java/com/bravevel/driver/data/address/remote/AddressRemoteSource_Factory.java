/*
 * Dagger factory that builds AddressRemoteSource through its no-argument constructor; the enum's
 * single stateless constant serves as the shared factory.
 */
package com.bravevel.driver.data.address.remote;

import dagger.internal.Factory;

public enum AddressRemoteSource_Factory implements Factory<AddressRemoteSource> {

    INSTANCE;

    @Override
    public AddressRemoteSource get() {
        return new AddressRemoteSource();
    }

    public static Factory<AddressRemoteSource> create() {
        return INSTANCE;
    }
}
