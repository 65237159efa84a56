/*
 * Wires the complaint screen together. initialize builds providers in dependency order: the view
 * from the module, the order and user repositories from the app component, then a presenter
 * factory over those three, and finally a fragment injector over the presenter provider. inject
 * hands a fragment to that injector, which sets its presenter. No provider caches its result, so
 * every inject call builds a fresh presenter and asks the module and the app component for their
 * objects again. The builder must receive both the module and the app component before build.
 */
package com.bravevel.driver.module.order.complain.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.order.complain.OrderComplainContract;
import com.bravevel.driver.module.order.complain.OrderComplainFragment;
import com.bravevel.driver.module.order.complain.OrderComplainFragment_MembersInjector;
import com.bravevel.driver.module.order.complain.OrderComplainPresenter;
import com.bravevel.driver.module.order.complain.OrderComplainPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger组件类
 */
public final class DaggerOrderComplainComponent implements OrderComplainComponent {
    private Provider<OrderComplainContract.View> viewProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<OrderComplainPresenter> orderComplainPresenterProvider;

    private MembersInjector<OrderComplainFragment> fragmentMembersInjector;

    /**
     * The builder is checked only when assertions are enabled; build has already rejected a
     * missing module or app component, so initialize can read both.
     */
    private DaggerOrderComplainComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider must be assigned before a later one captures it, because
     * the presenter factory and the injector keep the references passed at this moment.
     */
    private void initialize(final Builder builder) {
        this.viewProvider = OrderComplainModule_ProvideViewFactory.create(builder.module);

        // The app component is copied into the anonymous factory when it is created; each get asks
        // it for the order repository and fails with a null pointer error if it returns null.
        this.orderRepositoryProvider =
                new Factory<OrderRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Works like the order repository provider above, but for the user repository.
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.orderComplainPresenterProvider = OrderComplainPresenter_Factory.create(
                        MembersInjectors.noOp(), viewProvider, orderRepositoryProvider, userRepositoryProvider);

        this.fragmentMembersInjector =
                OrderComplainFragment_MembersInjector.create(orderComplainPresenterProvider);
    }

    @Override
    public void inject(OrderComplainFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private OrderComplainModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public OrderComplainComponent build() {
            if (module == null) {
                throw new IllegalStateException(OrderComplainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderComplainComponent(this);
        }

        public Builder module(OrderComplainModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
