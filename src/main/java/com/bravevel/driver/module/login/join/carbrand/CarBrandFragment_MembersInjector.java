/*
 * Sets the presenter field of a CarBrandFragment from a Provider, calling provider.get() once per
 * injection. injectMembers rejects a null fragment with a NullPointerException, while the static
 * injectPresenter does no such check.
 */
package com.bravevel.driver.module.login.join.carbrand;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarBrandFragment_MembersInjector implements MembersInjector<CarBrandFragment> {
    private final Provider<CarBrandPresenter> provider;

    public CarBrandFragment_MembersInjector(Provider<CarBrandPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<CarBrandFragment> create(Provider<CarBrandPresenter> provider) {
        return new CarBrandFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(CarBrandFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }

    public static void injectPresenter(CarBrandFragment instance, Provider<CarBrandPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
