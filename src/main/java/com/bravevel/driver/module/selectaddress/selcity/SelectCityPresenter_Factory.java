/*
 * Dagger factory for SelectCityPresenter. Each get call constructs a new presenter from the view
 * and address-repository providers, then runs the members injector on it. The providers are read
 * on every call, so their own scoping decides whether presenters share a view or repository.
 */
package com.bravevel.driver.module.selectaddress.selcity;

import com.bravevel.driver.data.address.AddressRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
    private final MembersInjector<SelectCityPresenter> membersInjector;
    private final Provider<SelectCityContract.View> viewProvider;
    private final Provider<AddressRepository> addressRepositoryProvider;
    @Override
    public SelectCityPresenter get() {
        return createPresenter();
    }
    public SelectCityPresenter_Factory(
            MembersInjector<SelectCityPresenter> membersInjector,
            Provider<SelectCityContract.View> viewProvider,
            Provider<AddressRepository> addressRepositoryProvider) {
        // Null providers are caught here only when assertions are enabled; otherwise the null
        // surfaces later as a NullPointerException in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert addressRepositoryProvider != null;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    public SelectCityPresenter createPresenter() {
        // Construction comes first, then field and method injection through membersInjector on
        // that same object, which is what get returns.
        return MembersInjectors.injectMembers(
                membersInjector, new SelectCityPresenter(viewProvider.get(), addressRepositoryProvider.get()));
    }
    /**
     * Builds the factory just as the constructor does, but returns it as the Factory interface.
     */
    public static Factory<SelectCityPresenter> create(
            MembersInjector<SelectCityPresenter> membersInjector,
            Provider<SelectCityContract.View> viewProvider,
            Provider<AddressRepository> addressRepositoryProvider) {
        return new SelectCityPresenter_Factory(
                membersInjector, viewProvider, addressRepositoryProvider);
    }
}
