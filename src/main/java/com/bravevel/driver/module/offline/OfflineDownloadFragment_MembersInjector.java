/*
 * Assigns the presenter field of an OfflineDownloadFragment from a Provider. injectMembers throws
 * a NullPointerException for a null fragment, while injectPresenter assigns the field without that
 * check.
 */
package com.bravevel.driver.module.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineDownloadFragment_MembersInjector implements MembersInjector<OfflineDownloadFragment> {

    private final Provider<OfflineDownloadPresenter> presenterProvider;

    public OfflineDownloadFragment_MembersInjector(Provider<OfflineDownloadPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OfflineDownloadFragment> create(Provider<OfflineDownloadPresenter> presenterProvider) {
        return new OfflineDownloadFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OfflineDownloadFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each injection, so injecting the same fragment twice
        // replaces its presenter with whatever the provider returns next.
        fragment.presenter = presenterProvider.get();
    }

    public static void injectPresenter(OfflineDownloadFragment fragment, Provider<OfflineDownloadPresenter> presenterProvider) {
        fragment.presenter = presenterProvider.get();
    }
}
