/*
 * Dagger factory that builds a new LiaisonPresenter on every get(). It resolves the view and
 * UserRepository providers for the constructor, then runs the members injector on the new
 * instance, so injected members are filled only after construction. The asserts guarding the
 * constructor's arguments run only when assertions are enabled, and create is a static shortcut to
 * the constructor.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiaisonPresenter_Factory implements Factory<LiaisonPresenter> {
    private final MembersInjector<LiaisonPresenter> membersInjector;
    private final Provider<LiaisonContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public LiaisonPresenter_Factory(
            MembersInjector<LiaisonPresenter> membersInjector,
            Provider<LiaisonContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public LiaisonPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new LiaisonPresenter(viewProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<LiaisonPresenter> create(
            MembersInjector<LiaisonPresenter> membersInjector,
            Provider<LiaisonContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new LiaisonPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
    }
}
