/*
 * Sets JoinFragment's package-private presenter field from a Provider. injectMembers rejects a
 * null fragment, while the static injectPresenter does the same assignment without that check.
 * Each call asks the provider again, so the provider decides whether the instance is shared.
 */
package com.bravevel.driver.module.login.join;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinFragment_MembersInjector implements MembersInjector<JoinFragment> {
    private final Provider<JoinPresenter> presenterProvider;

    public JoinFragment_MembersInjector(Provider<JoinPresenter> presenterProvider) {
        // This check only runs when the JVM has assertions enabled; otherwise a null provider
        // fails later, inside get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<JoinFragment> create(Provider<JoinPresenter> presenterProvider) {
        return new JoinFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(JoinFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(JoinFragment instance, Provider<JoinPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
