/*
 * Builds the object graph for the duty pool screen. The Builder collects a DutyPoolModule and an
 * AppComponent, and build() checks that both are present. initialize() then creates the providers:
 * the view comes from the module, and the four repositories are fetched from the AppComponent on
 * each get(). These providers feed the presenter factory, and its provider feeds the members
 * injector that inject() uses. This class keeps no built instances of its own; every request goes
 * back through the providers.
 */
package com.bravevel.driver.module.mainpool.dutypool;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDutyPoolComponent implements DutyPoolComponent {
    /**
     * Each provider field is assigned once in initialize() and kept for the component's lifetime.
     */
    private Provider<DutyPoolContract.View> viewProvider;
    private Provider<DutyRepository> dutyRepositoryProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<DispatchRepository> dispatchRepositoryProvider;
    private Provider<DutyPoolPresenter> presenterProvider;
    private MembersInjector<DutyPoolFragment> dutyPoolFragmentMembersInjector;

    private DaggerDutyPoolComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the view and repository providers must exist before the presenter factory is
     * created, and presenterProvider must exist before the members injector, because each is
     * passed by reference at creation.
     */
    private void initialize(final Builder builder) {

        this.viewProvider = DutyPoolModule_ProvidDutyPoolContractViewFactory.create(builder.dutyPoolModule);

        this.dutyRepositoryProvider =
                new Factory<DutyRepository>() {
                    // Captures the builder's AppComponent once, when this factory is created.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DutyRepository get() {
                        // Checked on every get(): a null repository from the app component throws
                        // NullPointerException with this message instead of reaching the
                        // presenter. The other three repository factories follow the same pattern.
                        return Preconditions.checkNotNull(
                                appComponent.getDutyRepository(),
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

        this.dispatchRepositoryProvider =
                new Factory<DispatchRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DispatchRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getDispatchRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The presenter gets no field injection (noOp) and is built from the view and the four
        // repositories, in this argument order.
        this.presenterProvider =
                DutyPoolPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        viewProvider,
                        dutyRepositoryProvider,
                        orderRepositoryProvider,
                        userRepositoryProvider,
                        dispatchRepositoryProvider);

        this.dutyPoolFragmentMembersInjector =
                DutyPoolFragment_MembersInjector.create(presenterProvider);
    }

    /**
     * Sets the fragment's presenter field; it must run before the fragment touches presenter.
     */
    @Override
    public void inject(DutyPoolFragment fragment) {
        dutyPoolFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Both setters reject null at once, and build() throws IllegalStateException naming whichever
     * required part was never set.
     */
    public static final class Builder {
        private DutyPoolModule dutyPoolModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().setAppComponent(c).build() with no setModule call throws, and the
         * message names DutyPoolModule.
         */
        public DutyPoolComponent build() {
            if (dutyPoolModule == null) {
                throw new IllegalStateException(DutyPoolModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDutyPoolComponent(this);
        }

        public Builder setModule(DutyPoolModule module) {
            this.dutyPoolModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
