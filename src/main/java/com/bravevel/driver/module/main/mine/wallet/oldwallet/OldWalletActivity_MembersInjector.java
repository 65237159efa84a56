/*
 * Fills OldWalletActivity's presenter field from a presenter provider. The component creates this
 * injector with that provider and calls injectMembers from its inject method.
 */
package com.bravevel.driver.module.main.mine.wallet.oldwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OldWalletActivity_MembersInjector implements MembersInjector<OldWalletActivity> {
    private final Provider<OldWalletPresenter> presenterProvider;

    public OldWalletActivity_MembersInjector(Provider<OldWalletPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OldWalletActivity> create(Provider<OldWalletPresenter> presenterProvider) {
        return new OldWalletActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OldWalletActivity instance) {
        // A null activity fails here with a descriptive NullPointerException instead of failing on
        // the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    // Assigns the same field from a provider the caller supplies, without the null check.
    public static void setPresenter(OldWalletActivity instance, Provider<OldWalletPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
