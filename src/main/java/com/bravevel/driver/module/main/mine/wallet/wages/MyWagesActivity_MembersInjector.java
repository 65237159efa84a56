/*
 * Fills MyWagesActivity's presenter field from a provider. injectMembers rejects a null activity
 * and then assigns presenterProvider.get(); the static injectPresenter makes the same single
 * assignment using a provider supplied by the caller.
 */
package com.bravevel.driver.module.main.mine.wallet.wages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWagesActivity_MembersInjector implements MembersInjector<MyWagesActivity> {
    private final Provider<MyWagesPresenter> presenterProvider;
    
    public MyWagesActivity_MembersInjector(Provider<MyWagesPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }
    
    public static MembersInjector<MyWagesActivity> create(Provider<MyWagesPresenter> presenterProvider) {
        return new MyWagesActivity_MembersInjector(presenterProvider);
    }
    
    @Override
    public void injectMembers(MyWagesActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so whether activities share a presenter
        // depends on that provider.
        instance.presenter = presenterProvider.get();
    }
    
    public static void injectPresenter(MyWagesActivity instance,
                                       Provider<MyWagesPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
