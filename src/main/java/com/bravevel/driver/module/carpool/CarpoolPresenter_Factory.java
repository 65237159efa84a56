/*
 * Builds CarpoolPresenter from six providers: the contract view, AMapManager, the address, user
 * and order repositories, and HomeUIManager. Each get makes a new presenter by calling every
 * provider once in constructor order, then runs the members injector on it. The component passes a
 * no-op injector, so the constructor alone sets the presenter up.
 */
package com.bravevel.driver.module.carpool;

import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolPresenter_Factory implements Factory<CarpoolPresenter> {
    private final MembersInjector<CarpoolPresenter> injector;
    private final Provider<CarpoolContract.View> viewProvider;
    private final Provider<AMapManager> aMapManagerProvider;
    private final Provider<AddressRepository> addressRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<HomeUIManager> homeUIManagerProvider;

    /**
     * Each provider is asserted non-null only when assertions are enabled; the final fields are
     * never reassigned.
     */
    public CarpoolPresenter_Factory(MembersInjector<CarpoolPresenter> injector, Provider<CarpoolContract.View> viewProvider, Provider<AMapManager> aMapManagerProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<HomeUIManager> homeUIManagerProvider) {
        assert injector != null;
        this.injector = injector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert aMapManagerProvider != null;
        this.aMapManagerProvider = aMapManagerProvider;
        assert addressRepositoryProvider != null;
        this.addressRepositoryProvider = addressRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert homeUIManagerProvider != null;
        this.homeUIManagerProvider = homeUIManagerProvider;
    }

    @Override
    public CarpoolPresenter get() {
        return this.createPresenter();
    }

    /**
     * The argument order must match CarpoolPresenter's constructor; each provider is asked at this
     * moment, so a provider that builds new objects gives every presenter its own dependencies.
     */
    public CarpoolPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.injector, new CarpoolPresenter(this.viewProvider.get(), this.aMapManagerProvider.get(), this.addressRepositoryProvider.get(), this.userRepositoryProvider.get(), this.orderRepositoryProvider.get(), this.homeUIManagerProvider.get()));
    }

    public static Factory<CarpoolPresenter> create(MembersInjector<CarpoolPresenter> injector, Provider<CarpoolContract.View> viewProvider, Provider<AMapManager> aMapManagerProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<HomeUIManager> homeUIManagerProvider) {
        return new CarpoolPresenter_Factory(injector, viewProvider, aMapManagerProvider, addressRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, homeUIManagerProvider);
    }
}
