/*
 * Sets the presenter field of an IdentityActivity from a provider, either through the
 * MembersInjector interface or through the static injectPresenterFrom helper.
 */
package com.bravevel.driver.module.account.identity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityActivity_MembersInjector implements MembersInjector {

    public IdentityActivity_MembersInjector(Provider<IdentifyPresenter> paramProvider) {
        assert (paramProvider != null);
        this.presenterProvider = paramProvider;
    }

    private final Provider<IdentifyPresenter> presenterProvider;

    @Override
    public void injectMembers(Object target) {
        // The cast makes any target that is not an IdentityActivity fail with a
        // ClassCastException.
        injectPresenter((IdentityActivity) target);
    }

    public void injectPresenter(IdentityActivity paramIdentifyActivity) {
        // injectPresenter rejects a null activity explicitly, while injectPresenterFrom has no
        // such check.
        if (paramIdentifyActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            paramIdentifyActivity.presenter = presenterProvider.get();
        }
    }

    public static MembersInjector<IdentityActivity> create(Provider<IdentifyPresenter> paramProvider) {
        return new IdentityActivity_MembersInjector(paramProvider);
    }

    public static void injectPresenterFrom(IdentityActivity paramIdentifyActivity, Provider<IdentifyPresenter> paramProvider) {
        paramIdentifyActivity.presenter = paramProvider.get();
    }

}
