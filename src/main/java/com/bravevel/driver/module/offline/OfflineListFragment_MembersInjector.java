/*
 * Dagger members injector that fills OfflineListFragment's presenter field from a provider. The
 * instance method rejects a null fragment, while the static injectPresenter does no check.
 */
package com.bravevel.driver.module.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineListFragment_MembersInjector implements MembersInjector<OfflineListFragment> {

    private final Provider<OfflineListPresenter> presenterProvider;

    public OfflineListFragment_MembersInjector(Provider<OfflineListPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled, so otherwise a null provider surfaces
        // on the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OfflineListFragment> create(Provider<OfflineListPresenter> presenterProvider) {
        return new OfflineListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OfflineListFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a fresh value from the provider, so whether the same presenter is reused
        // depends on the provider's scope.
        fragment.presenter = presenterProvider.get();
    }

    public static void injectPresenter(OfflineListFragment fragment, Provider<OfflineListPresenter> presenterProvider) {
        fragment.presenter = presenterProvider.get();
    }
}
