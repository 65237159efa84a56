/*
 * The builder needs both the PoolCancelModule and the AppComponent, and build throws
 * IllegalStateException naming whichever was never set, while each setter rejects null at once
 * with NullPointerException. initialize creates each provider before the consumer that takes it:
 * the view and repository providers, then the presenter factory, then the activity injector. The
 * repository providers ask the app component again on every get.
 */
package com.bravevel.driver.module.order.cancelpool;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires PoolCancelActivity to a PoolCancelPresenter built from the module's view and the app
 * component's user and order repositories.
 */
public final class DaggerPoolCancelComponent implements PoolCancelComponent {
    private Provider<PoolCancelContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<PoolCancelPresenter> poolCancelPresenterProvider;
    private MembersInjector<PoolCancelActivity> poolCancelActivityMembersInjector;

    /**
     * Private, so instances come only from Builder.build after both inputs are checked.
     */
    private DaggerPoolCancelComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Reads the view from the module that was passed to setModule.
        this.viewProvider = PoolCancelModule_ProvidPoolCancelContractViewFactory.create(builder.module);
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // The app component is captured when the component is built, and get throws
                    // NullPointerException with this message if the component returns null.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.orderRepositoryProvider =
                new Factory<OrderRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getOrderRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // With the no-op members injector the presenter gets no field injection, only the view and
        // the two repositories passed here.
        this.poolCancelPresenterProvider = PoolCancelPresenter_Factory.create(
                MembersInjectors.<PoolCancelPresenter>noOp(), viewProvider, userRepositoryProvider, orderRepositoryProvider);
        // Must follow the presenter provider, which it takes as input.
        this.poolCancelActivityMembersInjector = PoolCancelActivity_MembersInjector.create(poolCancelPresenterProvider);
    }

    @Override
    public void inject(PoolCancelActivity activity) {
        // Delegates to the injector built in initialize.
        poolCancelActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private PoolCancelModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public PoolCancelComponent build() {
            if (module == null) {
                throw new IllegalStateException(PoolCancelModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPoolCancelComponent(this);
        }

        public Builder setModule(PoolCancelModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
