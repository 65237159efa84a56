/*
 * Sets NavigateFragment's package-visible presenter field from a provider. injectMembers rejects a
 * null fragment with NullPointerException and calls the provider once per injection. The static
 * injectPresenter makes the same assignment from any given provider, without the null check.
 */
package com.bravevel.driver.module.immediate.navigate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigateFragment_MembersInjector implements MembersInjector<NavigateFragment> {
    private final Provider<NavigatePresenter> presenterProvider;

    public NavigateFragment_MembersInjector(Provider<NavigatePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NavigateFragment> create(
            Provider<NavigatePresenter> presenterProvider) {
        return new NavigateFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NavigateFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether repeated injections share one presenter depends on what the provider returns
        // from get().
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            NavigateFragment instance, Provider<NavigatePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
