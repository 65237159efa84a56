/*
 * Builds IdCardPoolPresenter instances for dependency injection. Each get call pulls a view and a
 * UserRepository from their providers, constructs a new presenter, and then hands it to the
 * members injector. The static create method is the entry point and only wraps its three
 * arguments.
 */
package com.bravevel.driver.module.account.idcardpool;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdCardPoolPresenter_Factory implements Factory {

    public IdCardPoolPresenter_Factory(MembersInjector<IdCardPoolPresenter> paramMembersInjector, Provider<IdCardPoolContract.View> paramProvider, Provider<UserRepository> userRepositoryProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // surfaces later as a NullPointerException in createPresenter.
        assert (paramMembersInjector != null);
        this.membersInjector = paramMembersInjector;
        assert (paramProvider != null);
        this.viewProvider = paramProvider;
        assert (userRepositoryProvider != null);
        this.userRepositoryProvider = userRepositoryProvider;
    }

    private final MembersInjector<IdCardPoolPresenter> membersInjector;
    private final Provider<IdCardPoolContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    @Override
    public IdCardPoolPresenter get() {
        return this.createPresenter();
    }

    public IdCardPoolPresenter createPresenter() {
        // The providers are queried on every call, so each get yields a new presenter; the
        // constructor runs before member injection.
        return MembersInjectors.injectMembers(membersInjector, new IdCardPoolPresenter(viewProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<IdCardPoolPresenter> create(MembersInjector<IdCardPoolPresenter> paramMembersInjector, Provider<IdCardPoolContract.View> paramProvider, Provider<UserRepository> userRepositoryProvider) {
        return new IdCardPoolPresenter_Factory(paramMembersInjector, paramProvider, userRepositoryProvider);
    }

}
