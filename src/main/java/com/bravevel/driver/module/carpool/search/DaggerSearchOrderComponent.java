/*
 * Wires the search-order fragment's dependencies. A Builder collects a SearchOrderModule and an
 * AppComponent, both required, and build creates the component. Its initialize chains the view
 * provider and the two repository providers into the presenter factory, then into a fragment
 * injector, which inject uses to set up a SearchOrderFragment. The two repository factories
 * defined here do not cache; they call the AppComponent on every get.
 */
package com.bravevel.driver.module.carpool.search;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchOrderComponent implements SearchOrderComponent {
    private Provider<SearchOrderContract.View> viewProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<SearchOrderPresenter> presenterProvider;

    private MembersInjector<SearchOrderFragment> fragmentMembersInjector;

    private DaggerSearchOrderComponent(Builder builder) {
        assert builder != null;
        // Runs inside the constructor, so every provider is assigned before inject can be called.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is built from those assigned above it. Moving presenterProvider
     * above the repository factories would hand it null providers.
     */
    private void initialize(final Builder builder) {

        this.viewProvider = SearchOrderModule_ProvidSearchOrderContractViewFactory.create(builder.searchOrderModule);

        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            // The AppComponent reference is copied when the factory is created, so the factory no
            // longer depends on the builder object.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                // A null repository from the AppComponent throws a NullPointerException here
                // rather than reaching the presenter.
                return Preconditions.checkNotNull(
                        appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterProvider =
                SearchOrderPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        viewProvider,
                        orderRepositoryProvider,
                        userRepositoryProvider);

        this.fragmentMembersInjector = SearchOrderFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(SearchOrderFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private SearchOrderModule searchOrderModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public SearchOrderComponent build() {
            // The setters cannot be forced, so build checks that both were called; a missing one
            // fails with that class's name in the message.
            if (searchOrderModule == null) {
                throw new IllegalStateException(SearchOrderModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchOrderComponent(this);
        }

        public Builder searchOrderModule(SearchOrderModule searchOrderModule) {
            // checkNotNull rejects null at the setter, so build's checks catch only a setter that
            // was never called.
            this.searchOrderModule = Preconditions.checkNotNull(searchOrderModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
