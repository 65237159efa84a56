/*
 * Dagger factory whose single INSTANCE returns a new OrderLocalSource on every get(), while
 * create() always hands back that same INSTANCE.
 */
package com.bravevel.driver.data.order.local;

import dagger.internal.Factory;

/**
 * Factory for {@link OrderLocalSource}.
 */
public enum OrderLocalSource_Factory implements Factory<OrderLocalSource> {
    INSTANCE;

    @Override
    public OrderLocalSource get() {
        return new OrderLocalSource();
    }

    public static Factory<OrderLocalSource> create() {
        return INSTANCE;
    }
}
