/*
 * Dagger members injector for PoolCancelActivity. Callers get one through create with a presenter
 * provider, then call injectMembers on each activity instance to fill its presenter field.
 */
package com.bravevel.driver.module.order.cancelpool;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider, which is asked again on each injection.
 */
public final class PoolCancelActivity_MembersInjector implements MembersInjector<PoolCancelActivity> {
    private final Provider<PoolCancelPresenter> presenterProvider;

    public PoolCancelActivity_MembersInjector(Provider<PoolCancelPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider goes
        // unnoticed until the first injection throws a NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PoolCancelActivity> create(Provider<PoolCancelPresenter> presenterProvider) {
        return new PoolCancelActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PoolCancelActivity instance) {
        // A null instance fails here with a message. injectPresenter below has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * This static variant takes the provider on each call and has no null check on the instance.
     */
    public static void injectPresenter(PoolCancelActivity instance, Provider<PoolCancelPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
