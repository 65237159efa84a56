/*
 * Dagger factory for CashPresenter: each get call builds a new presenter from the view and
 * UserRepository providers, then runs the members injector on it. The asserts check for null only
 * when Java assertions are enabled, and nothing is cached here.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CashPresenter_Factory implements Factory<CashPresenter> {

    private final MembersInjector<CashPresenter> membersInjector;
    private final Provider<CashContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public CashPresenter_Factory(
            MembersInjector<CashPresenter> membersInjector,
            Provider<CashContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public CashPresenter get() {
        // Both providers are queried on every call, so two calls yield two distinct presenters.
        return MembersInjectors.injectMembers(
                membersInjector, new CashPresenter(viewProvider.get(), userRepositoryProvider.get()));
    }

    /**
     * Static entry point used by the component to wire its providers into this factory.
     */
    public static Factory<CashPresenter> create(
            MembersInjector<CashPresenter> membersInjector,
            Provider<CashContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new CashPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
    }
}
