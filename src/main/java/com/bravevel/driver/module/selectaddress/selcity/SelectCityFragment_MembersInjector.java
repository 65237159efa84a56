/*
 * Sets SelectCityFragment's presenter and mapManager fields from two providers. injectMembers
 * fills both and throws on a null fragment, while the static helpers each set one field. Every
 * call takes a new get() from the providers, so repeated injection overwrites the fields with
 * whatever the providers return at that moment.
 */
package com.bravevel.driver.module.selectaddress.selcity;

import com.bravevel.driver.data.location.AMapManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityFragment_MembersInjector
        implements MembersInjector<SelectCityFragment> {
    private final Provider<SelectCityPresenter> presenterProvider;

    private final Provider<AMapManager> mapManagerProvider;

    public SelectCityFragment_MembersInjector(
            Provider<SelectCityPresenter> presenterProvider,
            Provider<AMapManager> mapManagerProvider) {
        // These asserts check the providers only when the JVM runs with assertions enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert mapManagerProvider != null;
        this.mapManagerProvider = mapManagerProvider;
    }

    public static MembersInjector<SelectCityFragment> create(
            Provider<SelectCityPresenter> presenterProvider,
            Provider<AMapManager> mapManagerProvider) {
        return new SelectCityFragment_MembersInjector(presenterProvider, mapManagerProvider);
    }

    @Override
    public void injectMembers(SelectCityFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are written directly, so they must stay non-private and this class must stay
        // in the fragment's package.
        instance.presenter = presenterProvider.get();
        instance.mapManager = mapManagerProvider.get();
    }

    /**
     * Unlike injectMembers, these helpers do not check the instance, so a null fragment fails with
     * a NullPointerException on the field write.
     */
    public static void injectPresenter(
            SelectCityFragment instance, Provider<SelectCityPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectMapManager(
            SelectCityFragment instance, Provider<AMapManager> mapManagerProvider) {
        instance.mapManager = mapManagerProvider.get();
    }
}
