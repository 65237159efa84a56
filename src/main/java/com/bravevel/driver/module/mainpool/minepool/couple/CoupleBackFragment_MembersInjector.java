/*
 * Writes a presenter from its provider into CoupleBackFragment's presenter field. injectMembers
 * rejects a null fragment with a NullPointerException, while the static injectPresenter does the
 * same assignment with no null check. Each call asks the provider again, so whether fragments
 * share an instance depends on that provider.
 */
package com.bravevel.driver.module.mainpool.minepool.couple;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupleBackFragment_MembersInjector implements MembersInjector<CoupleBackFragment> {
    private final Provider<CoupleBackPresenter> presenterProvider;

    public CoupleBackFragment_MembersInjector(Provider<CoupleBackPresenter> presenterProvider) {
        // This check runs only when JVM assertions are enabled.
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CoupleBackFragment> create(Provider<CoupleBackPresenter> presenterProvider) {
        return new CoupleBackFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CoupleBackFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(CoupleBackFragment instance, Provider<CoupleBackPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
