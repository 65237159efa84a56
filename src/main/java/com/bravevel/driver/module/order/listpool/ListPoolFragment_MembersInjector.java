/*
 * Sets ListPoolFragment.presenter from a provider, taking one value per call. injectMembers
 * rejects a null fragment with an explicit NullPointerException. injectPresenter does the same
 * assignment without that check, so a null instance fails on the field write instead.
 */
package com.bravevel.driver.module.order.listpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListPoolFragment_MembersInjector implements MembersInjector<ListPoolFragment> {
    private final Provider<ListPoolPresenter> presenterProvider;

    public ListPoolFragment_MembersInjector(Provider<ListPoolPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ListPoolFragment> create(Provider<ListPoolPresenter> presenterProvider) {
        return new ListPoolFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ListPoolFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(ListPoolFragment instance, Provider<ListPoolPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
