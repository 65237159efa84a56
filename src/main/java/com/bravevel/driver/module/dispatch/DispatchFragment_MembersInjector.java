/*
 * Fills DispatchFragment's presenter field from a provider. injectMembers delegates to
 * injectFragment, which rejects a null fragment before assigning. The static injectPresenter
 * performs the same assignment with a caller-supplied provider and no explicit null check.
 */
package com.bravevel.driver.module.dispatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchFragment_MembersInjector implements MembersInjector<DispatchFragment> {
    private final Provider<DispatchPresenter> presenterProvider;

    public DispatchFragment_MembersInjector(Provider<DispatchPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DispatchFragment instance) {
        injectFragment(instance);
    }

    public static MembersInjector<DispatchFragment> create(Provider<DispatchPresenter> presenterProvider) {
        return new DispatchFragment_MembersInjector(presenterProvider);
    }

    public void injectFragment(DispatchFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so whether fragments share one presenter depends
        // on the provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(DispatchFragment instance, Provider<DispatchPresenter> presenterProvider) {
        // A null instance here fails on the field write with a plain NullPointerException instead
        // of the explicit message above.
        instance.presenter = presenterProvider.get();
    }
}
