/*
 * Builds OrderRepository instances for Dagger: it keeps one Provider per constructor dependency
 * and, on each get, asks both providers for a value and passes them to the constructor.
 */
package com.bravevel.driver.data.order;

import com.bravevel.driver.data.order.local.OrderLocalSource;
import com.bravevel.driver.data.order.remote.OrderRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {

    private final Provider<OrderLocalSource> localSourceProvider;
    private final Provider<OrderRemoteSource> remoteSourceProvider;

    public OrderRepository_Factory(Provider<OrderLocalSource> localSourceProvider, Provider<OrderRemoteSource> remoteSourceProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later in get.
        assert localSourceProvider != null;
        this.localSourceProvider = localSourceProvider;
        assert remoteSourceProvider != null;
        this.remoteSourceProvider = remoteSourceProvider;
    }

    @Override
    public OrderRepository get() {
        // Each call creates a new repository; this factory keeps no instance itself.
        return new OrderRepository(localSourceProvider.get(), remoteSourceProvider.get());
    }

    public static Factory<OrderRepository> create(Provider<OrderLocalSource> localSourceProvider, Provider<OrderRemoteSource> remoteSourceProvider) {
        return new OrderRepository_Factory(localSourceProvider, remoteSourceProvider);
    }
}
