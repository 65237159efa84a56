/*
 * Builds the object graph for SearchDestinationActivity. A Builder collects a
 * SearchDestinationModule and an AppComponent, build checks that both were given, and the private
 * constructor wires the providers in dependency order. The user repository comes from the
 * AppComponent and the contract view comes from the module. Both feed the presenter factory, whose
 * provider feeds the activity's members injector, and inject hands each activity to that injector.
 */
package com.bravevel.driver.module.immediate.search.di;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.immediate.search.SearchDestinationActivity;
import com.bravevel.driver.module.immediate.search.SearchDestinationActivity_MembersInjector;
import com.bravevel.driver.module.immediate.search.SearchDestinationContract;
import com.bravevel.driver.module.immediate.search.SearchDestinationPresenter;
import com.bravevel.driver.module.immediate.search.SearchDestinationPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchDestinationComponent implements SearchDestinationComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<SearchDestinationContract.View> searchDestinationContractViewProvider;

    private Provider<SearchDestinationPresenter> searchDestinationPresenterProvider;

    private MembersInjector<SearchDestinationActivity> searchDestinationActivityMembersInjector;

    private DaggerSearchDestinationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is built from fields assigned above it, so moving the presenter
     * or injector step earlier would pass still-null providers into their create calls.
     */
    private void initialize(final Builder builder) {

        // The AppComponent is captured once from the builder, but getUserRepository is called
        // again on every get, and a null result throws NullPointerException with the message
        // below.
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.searchDestinationContractViewProvider =
                SearchDestinationModule_ProvideSearchDestinationContractViewFactory.create(
                        builder.searchDestinationModule);

        // MembersInjectors.noOp gives the presenter no field injection, so its inputs are only the
        // two providers passed here.
        this.searchDestinationPresenterProvider =
                SearchDestinationPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        userRepositoryProvider,
                        searchDestinationContractViewProvider);

        this.searchDestinationActivityMembersInjector =
                SearchDestinationActivity_MembersInjector.create(searchDestinationPresenterProvider);
    }

    @Override
    public void inject(SearchDestinationActivity activity) {
        searchDestinationActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private SearchDestinationModule searchDestinationModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are mandatory: a missing one fails here with IllegalStateException
         * naming its class, not later during inject.
         */
        public SearchDestinationComponent build() {
            if (searchDestinationModule == null) {
                throw new IllegalStateException(
                        SearchDestinationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchDestinationComponent(this);
        }

        /**
         * Setters reject null at once and return the builder for chaining; calling one twice keeps
         * the last value.
         */
        public Builder searchDestinationModule(SearchDestinationModule searchDestinationModule) {
            this.searchDestinationModule = Preconditions.checkNotNull(searchDestinationModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
