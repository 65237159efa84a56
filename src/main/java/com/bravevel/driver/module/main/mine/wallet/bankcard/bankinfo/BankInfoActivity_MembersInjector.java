/*
 * Sets the presenter field of a BankInfoActivity from a Provider of BankInfoPresenter.
 * DaggerBankInfoComponent creates this injector in initialize and calls injectMembers from
 * inject(). Each injection asks the provider again, so the activity gets whatever instance the
 * provider returns at that moment.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard.bankinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankInfoActivity_MembersInjector
        implements MembersInjector<BankInfoActivity> {
    private final Provider<BankInfoPresenter> presenterProvider;

    public BankInfoActivity_MembersInjector(Provider<BankInfoPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BankInfoActivity> create(
            Provider<BankInfoPresenter> presenterProvider) {
        return new BankInfoActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BankInfoActivity instance) {
        // Rejects a null activity up front rather than failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static form of the same assignment, with no null check on the activity.
     */
    public static void injectPresenter(
            BankInfoActivity instance, Provider<BankInfoPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
