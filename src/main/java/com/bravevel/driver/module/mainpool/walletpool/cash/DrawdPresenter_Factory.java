/*
 * Dagger-style factory that builds a DrawdPresenter from the view and repository providers, then
 * runs the members injector on the new instance. create is the static entry point, and get
 * delegates to createPresenter.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DrawdPresenter_Factory  implements Factory {
    private final MembersInjector<DrawdPresenter> membersInjector;
    private final Provider<DrawdContract.View> viewProvider;
    private final Provider<UserRepository> repositoryProvider;

    @Override
    public Object get() {
        // Each call builds a fresh presenter; nothing is cached between calls.
        return createPresenter();
    }

    public DrawdPresenter_Factory(MembersInjector<DrawdPresenter> membersInjector,
                                 Provider<DrawdContract.View> viewProvider,
                                 Provider<UserRepository> repositoryProvider){
        // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
        // stored without complaint.
        assert  membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert  repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public DrawdPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new DrawdPresenter(viewProvider.get(), repositoryProvider.get()));
    }

    public static Factory<DrawdPresenter> create(
            MembersInjector<DrawdPresenter> membersInjector,
            Provider<DrawdContract.View> viewProvider,
            Provider<UserRepository> repositoryProvider) {
        return new DrawdPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
    }
}
