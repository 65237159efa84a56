/*
 * Creates a new SearchDestinationPresenter on each get(). It passes in the user repository and the
 * view from their providers, then runs the members injector on the result. create() builds the
 * same factory as the constructor does.
 */
package com.bravevel.driver.module.immediate.search;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class SearchDestinationPresenter_Factory implements Factory<SearchDestinationPresenter> {
    /**
     * Applied after construction to fill any injected fields on the new presenter.
     */
    private final MembersInjector<SearchDestinationPresenter> searchDestinationPresenterMembersInjector;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<SearchDestinationContract.View> viewProvider;

    public SearchDestinationPresenter_Factory(MembersInjector<SearchDestinationPresenter> searchDestinationPresenterMembersInjector, Provider<UserRepository> userRepositoryProvider, Provider<SearchDestinationContract.View> viewProvider) {
        assert searchDestinationPresenterMembersInjector != null;
        this.searchDestinationPresenterMembersInjector = searchDestinationPresenterMembersInjector;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SearchDestinationPresenter get() {
        // Both providers are asked again on every call, so each presenter gets whatever they
        // return at that moment.
        return  MembersInjectors.injectMembers(searchDestinationPresenterMembersInjector, new SearchDestinationPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<SearchDestinationPresenter> create(MembersInjector<SearchDestinationPresenter> searchDestinationPresenterMembersInjector, Provider<UserRepository> userRepositoryProvider, Provider<SearchDestinationContract.View> viewProvider) {
        return new SearchDestinationPresenter_Factory( searchDestinationPresenterMembersInjector, userRepositoryProvider, viewProvider);
    }
}
