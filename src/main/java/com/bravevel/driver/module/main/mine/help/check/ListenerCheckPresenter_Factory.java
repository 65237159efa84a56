/*
 * Builds a new ListenerCheckPresenter each time get() is called. It takes the view, user
 * repository and duty repository from their providers, then passes the finished object to a
 * members injector for any field injection. The static create method is the entry point the
 * component uses; the constructor only stores the four collaborators.
 */
package com.bravevel.driver.module.main.mine.help.check;

import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListenerCheckPresenter_Factory implements Factory<ListenerCheckPresenter> {
    private final MembersInjector<ListenerCheckPresenter> membersInjector;

    private final Provider<ListenerCheckContract.View> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<DutyRepository> dutyRepositoryProvider;

    public ListenerCheckPresenter_Factory(MembersInjector<ListenerCheckPresenter> membersInjector,
                                          Provider<ListenerCheckContract.View> viewProvider,
                                          Provider<UserRepository> userRepositoryProvider,
                                          Provider<DutyRepository> dutyRepositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert dutyRepositoryProvider != null;
        this.dutyRepositoryProvider = dutyRepositoryProvider;
    }

    @Override
    public ListenerCheckPresenter get() {
        // Every call asks each provider again, so no presenter is cached here. The arguments are
        // positional and must follow the ListenerCheckPresenter constructor order, view first. The
        // injector receives the new instance, and that same instance is returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ListenerCheckPresenter(
                        viewProvider.get(),
                        userRepositoryProvider.get(),
                        dutyRepositoryProvider.get()));
    }

    public static Factory<ListenerCheckPresenter> create(
            MembersInjector<ListenerCheckPresenter> membersInjector,
            Provider<ListenerCheckContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<DutyRepository> dutyRepositoryProvider) {
        return new ListenerCheckPresenter_Factory(
                membersInjector, viewProvider, userRepositoryProvider, dutyRepositoryProvider);
    }
}
