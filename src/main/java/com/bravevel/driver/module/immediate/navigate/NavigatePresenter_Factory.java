/*
 * Builds NavigatePresenter instances for injection. It stores a members injector plus providers
 * for the user repository and the view, each asserted non-null when Java assertions are enabled.
 * Each get() takes a value from both providers, passes them to the presenter's constructor, runs
 * the members injector on the new object and returns it.
 */
package com.bravevel.driver.module.immediate.navigate;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavigatePresenter_Factory implements Factory<NavigatePresenter> {
    private final MembersInjector<NavigatePresenter> membersInjector;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<NavigateContract.View> viewProvider;

    public NavigatePresenter_Factory(
            MembersInjector<NavigatePresenter> membersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<NavigateContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    /**
     * Constructor arguments are fetched again on every call, so whether two presenters share a
     * repository or view is decided by the providers.
     */
    @Override
    public NavigatePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new NavigatePresenter(
                        userRepositoryProvider.get(),
                        viewProvider.get()
                ));
    }

    /**
     * Static shortcut for the constructor, taking the same arguments and keeping the same non-null
     * assertions.
     */
    public static Factory<NavigatePresenter> create(
            MembersInjector<NavigatePresenter> membersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<NavigateContract.View> viewProvider) {
        return new NavigatePresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
    }
}
