/*
 * Builds DispatchPresenter instances for dependency injection. get() asks each provider for the
 * view, the user repository and the dispatch repository. It constructs the presenter with them,
 * then applies the members injector to the result. create is a static shortcut to the constructor.
 */
package com.bravevel.driver.module.dispatch;

import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DispatchPresenter_Factory implements Factory<DispatchPresenter> {
    private final MembersInjector<DispatchPresenter> dispatchPresenterMembersInjector;

    private final Provider<DispatchContract.View> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<DispatchRepository> dispatchRepositoryProvider;

    public DispatchPresenter_Factory(
            MembersInjector<DispatchPresenter> dispatchPresenterMembersInjector,
            Provider<DispatchContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<DispatchRepository> dispatchRepositoryProvider) {
        // Assert statements check only when assertions are enabled, so without them a null
        // provider is kept and fails at the first get().
        assert dispatchPresenterMembersInjector != null;
        this.dispatchPresenterMembersInjector = dispatchPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert dispatchRepositoryProvider != null;
        this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    }

    @Override
    public DispatchPresenter get() {
        return createPresenter();
    }

    public DispatchPresenter createPresenter() {
        // Arguments follow DispatchPresenter's constructor order (view, user repository, dispatch
        // repository). Member injection runs only after construction finishes.
        return MembersInjectors.injectMembers(dispatchPresenterMembersInjector, new DispatchPresenter(viewProvider.get(), userRepositoryProvider.get(), dispatchRepositoryProvider.get()));
    }

    /**
     * Same four arguments, same order as the constructor.
     */
    public static Factory<DispatchPresenter> create(
            MembersInjector<DispatchPresenter> dispatchPresenterMembersInjector,
            Provider<DispatchContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<DispatchRepository> dispatchRepositoryProvider) {
        return new DispatchPresenter_Factory(
                dispatchPresenterMembersInjector,
                viewProvider,
                userRepositoryProvider,
                dispatchRepositoryProvider);
    }

}
