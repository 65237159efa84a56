/*
 * Fills a WagesDetailActivity's presenter field from a provider and asks it for a presenter on
 * each injection. The field is assigned directly, so it must stay non-private and in this package.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WagesDetailActivity_MembersInjector implements MembersInjector<WagesDetailActivity> {
    private final Provider<WagesDetailsPresenter> presenterProvider;

    public WagesDetailActivity_MembersInjector(Provider<WagesDetailsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WagesDetailActivity instance) {
        // Rejects a null activity with NullPointerException before touching the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<WagesDetailActivity> create(
            Provider<WagesDetailsPresenter> presenterProvider) {
        return new WagesDetailActivity_MembersInjector(presenterProvider);
    }

    /**
     * Sets the field for one instance without the null check that injectMembers performs.
     */
    public static void injectPresenter(
            WagesDetailActivity instance, Provider<WagesDetailsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
