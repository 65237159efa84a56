/*
 * Sets CashListFragment's presenter field from a provider, either through an instance made by
 * create or through the static injectPresenter.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashListFragment_MembersInjector implements MembersInjector<CashListFragment> {

    private final Provider<CashListPresenter> mPresenterProvider;

    public CashListFragment_MembersInjector(Provider<CashListPresenter> presenterProvider) {
        // The assert is checked only when the JVM runs with assertions enabled.
        assert presenterProvider != null;
        mPresenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CashListFragment instance) {
        if(instance == null){
           throw  new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a new get() from the provider, so a second injection may replace the
        // presenter, depending on the provider's scope.
        instance.presenter = mPresenterProvider.get();
    }

    public static MembersInjector<CashListFragment> create(Provider<CashListPresenter> presenterProvider) {
        return new CashListFragment_MembersInjector(presenterProvider);
    }

    /**
     * Unlike injectMembers, this path makes no explicit null check on instance.
     */
    public static void injectPresenter(CashListFragment instance, Provider<CashListPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
