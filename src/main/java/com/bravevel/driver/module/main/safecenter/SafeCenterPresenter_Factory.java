/*
 * Dagger factory for SafeCenterPresenter. get() builds a new presenter from the current view and
 * repository providers, then runs membersInjector on it, so member injection happens after
 * construction. create wraps the same three arguments.
 */
package com.bravevel.driver.module.main.safecenter;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * <p>
 * 类功能 安全中心
 */
public final class SafeCenterPresenter_Factory implements Factory<SafeCenterPresenter> {
    private final MembersInjector<SafeCenterPresenter> membersInjector;
    private final Provider<SafeCenterContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public SafeCenterPresenter_Factory(
            MembersInjector<SafeCenterPresenter> membersInjector,
            Provider<SafeCenterContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These asserts only run when JVM assertions are enabled; otherwise null providers are
        // stored and fail later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public SafeCenterPresenter get() {
        // Each call makes a new presenter. Any scoping belongs to whoever wraps this factory.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SafeCenterPresenter(viewProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<SafeCenterPresenter> create(
            MembersInjector<SafeCenterPresenter> membersInjector,
            Provider<SafeCenterContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new SafeCenterPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
    }
}
