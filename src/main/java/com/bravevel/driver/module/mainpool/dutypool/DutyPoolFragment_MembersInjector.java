/*
 * Fills DutyPoolFragment's presenter field. injectMembers rejects a null fragment with
 * NullPointerException and assigns presenterProvider.get(). The static injectPresenter makes the
 * same assignment from a provider it is given, without the null check.
 */
package com.bravevel.driver.module.mainpool.dutypool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DutyPoolFragment_MembersInjector implements MembersInjector<DutyPoolFragment> {
    private final Provider<DutyPoolPresenter> presenterProvider;

    public DutyPoolFragment_MembersInjector(
            Provider<DutyPoolPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DutyPoolFragment> create(
            Provider<DutyPoolPresenter> presenterProvider) {
        return new DutyPoolFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DutyPoolFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() once and stores whatever the provider returns.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            DutyPoolFragment instance, Provider<DutyPoolPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
