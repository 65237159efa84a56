/*
 * Creates IdentifyPresenter instances for dependency injection. It takes a UserRepository and a
 * view from their providers, constructs the presenter, and then runs the members injector on it.
 */
package com.bravevel.driver.module.account.identity;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentifyPresenter_Factory implements Factory {

    public IdentifyPresenter_Factory(MembersInjector<IdentifyPresenter> paramMembersInjector, Provider<UserRepository> paramProvider1, Provider<IdentifyContract.View> paramProvider2) {
        // These null checks run only when Java assertions are enabled.
        assert (paramMembersInjector != null);
        this.membersInjector = paramMembersInjector;
        assert (paramProvider1 != null);
        this.userRepositoryProvider = paramProvider1;
        assert (paramProvider2 != null);
        this.viewProvider = paramProvider2;
    }

    private final MembersInjector<IdentifyPresenter> membersInjector;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<IdentifyContract.View> viewProvider;

    @Override
    public IdentifyPresenter get() {
        return this.createPresenter();
    }

    public IdentifyPresenter createPresenter() {
        // The constructor takes the repository first and the view second, which is the reverse of
        // IdCardPoolPresenter's order, so the providers are passed in that order.
        return MembersInjectors.injectMembers(membersInjector, new IdentifyPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<IdentifyPresenter> create(MembersInjector<IdentifyPresenter> paramMembersInjector, Provider<UserRepository> paramProvider1, Provider<IdentifyContract.View> paramProvider2) {
        return new IdentifyPresenter_Factory(paramMembersInjector, paramProvider1, paramProvider2);
    }

}
