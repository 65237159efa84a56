/*
 * Builds LoginPresenter instances for Dagger. get creates a presenter from the current values of
 * four providers and then runs the members injector on it. Each call to get yields a new
 * presenter, since nothing is cached in this class. create is the static entry point that wraps
 * the constructor.
 */
package com.bravevel.driver.module.login;

import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;

    private final Provider<LoginContract.View> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<DispatchRepository> dispatchRepositoryProvider;

    private final Provider<DutyRepository> dutyRepositoryProvider;

    public LoginPresenter_Factory(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<LoginContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<DispatchRepository> dispatchRepositoryProvider,
            Provider<DutyRepository> dutyRepositoryProvider) {
        // These asserts check only when the JVM runs with assertions enabled; without them a null
        // provider is stored and fails only when get is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert dispatchRepositoryProvider != null;
        this.dispatchRepositoryProvider = dispatchRepositoryProvider;
        assert dutyRepositoryProvider != null;
        this.dutyRepositoryProvider = dutyRepositoryProvider;
    }

    @Override
    public LoginPresenter get() {
        return newInstance();
    }

    /**
     * Constructor injection comes first, taking the provider values in the order view, user,
     * dispatch, duty. MembersInjectors.injectMembers then applies member injection to that same
     * instance and returns it.
     */
    public LoginPresenter newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new LoginPresenter(viewProvider.get(), userRepositoryProvider.get(), dispatchRepositoryProvider.get(), dutyRepositoryProvider.get()));
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<LoginContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<DispatchRepository> dispatchRepositoryProvider,
            Provider<DutyRepository> dutyRepositoryProvider) {
        return new LoginPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider, dispatchRepositoryProvider, dutyRepositoryProvider);
    }
}
