/*
 * Fills CarpoolFragment's two injected fields, presenter and homeUIManager, from the providers it
 * was built with. injectMembers asks each provider for a value at call time, so the providers' own
 * scoping decides whether instances are shared. The static inject methods set one field each.
 */
package com.bravevel.driver.module.carpool;

import com.bravevel.driver.data.homemanager.HomeUIManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolFragment_MembersInjector implements MembersInjector<CarpoolFragment> {
    private final Provider<CarpoolPresenter> presenterProvider;
    private final Provider<HomeUIManager> homeUIManagerProvider;

    public CarpoolFragment_MembersInjector(Provider<CarpoolPresenter> presenterProvider, Provider<HomeUIManager> homeUIManagerProvider) {
        // These asserts only run when JVM assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert homeUIManagerProvider != null;
        this.homeUIManagerProvider = homeUIManagerProvider;
    }

    public static MembersInjector<CarpoolFragment> create(Provider<CarpoolPresenter> presenterProvider, Provider<HomeUIManager> homeUIManagerProvider) {
        return new CarpoolFragment_MembersInjector(presenterProvider, homeUIManagerProvider);
    }

    @Override
    public void injectMembers(CarpoolFragment instance) {
        // A null fragment fails at once with NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
            instance.homeUIManager = this.homeUIManagerProvider.get();
        }
    }

    public static void injectPresenter(CarpoolFragment instance, Provider<CarpoolPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectHomeUIManager(CarpoolFragment instance, Provider<HomeUIManager> homeUIManagerProvider) {
        instance.homeUIManager = homeUIManagerProvider.get();
    }
}
