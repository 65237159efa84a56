/*
 * Assigns the activity's presenter field from a provider. Each injectMembers call asks the
 * provider for a presenter at that moment.
 */
package com.bravevel.driver.module.immediate.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDestinationActivity_MembersInjector implements MembersInjector<SearchDestinationActivity> {
    private final Provider<SearchDestinationPresenter> presenterProvider;

    public SearchDestinationActivity_MembersInjector(Provider<SearchDestinationPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SearchDestinationActivity instance) {
        // A null activity is rejected with a NullPointerException before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<SearchDestinationActivity> create(Provider<SearchDestinationPresenter> presenterProvider) {
        return new SearchDestinationActivity_MembersInjector(presenterProvider);
    }

    /**
     * Performs the same assignment as injectMembers but without the null check, so a null instance
     * fails on the field write itself.
     */
    public static void injectPresenter(SearchDestinationActivity instance, Provider<SearchDestinationPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
