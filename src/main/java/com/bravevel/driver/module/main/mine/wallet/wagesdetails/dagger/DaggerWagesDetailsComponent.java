/*
 * Assembles the objects for the wages-details screen and injects them into WagesDetailActivity.
 * The Builder collects a WagesDetailsModule and an AppComponent, and both are required. build
 * passes the builder to the private constructor, whose initialize method chains the providers: the
 * repositories come from the AppComponent and the view from the module; these feed the presenter
 * factory, and that factory feeds the activity's members injector. Nothing is built until inject
 * runs and the injector asks the chain for a presenter.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.wallet.wagesdetails.WagesDetailActivity;
import com.bravevel.driver.module.main.mine.wallet.wagesdetails.WagesDetailActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.wallet.wagesdetails.WagesDetailsContract;
import com.bravevel.driver.module.main.mine.wallet.wagesdetails.WagesDetailsPresenter;
import com.bravevel.driver.module.main.mine.wallet.wagesdetails.WagesDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWagesDetailsComponent implements WagesDetailsComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<WagesDetailsContract.View> viewProvider;

    private Provider<WagesDetailsPresenter> wagesDetailsPresenterProvider;

    private MembersInjector<WagesDetailActivity> wagesDetailActivityMembersInjector;

    private DaggerWagesDetailsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Wraps the parent component's getter instead of holding a repository, so each get asks
        // the AppComponent again and throws a NullPointerException at once if the getter returns
        // null.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            // Read from the builder once, when initialize runs, so later changes to the builder
            // cannot affect this provider.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.viewProvider = WagesDetailsModule_ProvideWagesDetailsContractViewFactory.create(builder.module);

        // A no-op members injector is passed, so the presenter receives its dependencies only
        // through the factory's other three arguments.
        this.wagesDetailsPresenterProvider = WagesDetailsPresenter_Factory.create(
                MembersInjectors.<WagesDetailsPresenter>noOp(), userRepositoryProvider, viewProvider, orderRepositoryProvider);

        this.wagesDetailActivityMembersInjector = WagesDetailActivity_MembersInjector.create(wagesDetailsPresenterProvider);
    }

    @Override
    public void inject(WagesDetailActivity wagesDetailActivity) {
        wagesDetailActivityMembersInjector.injectMembers(wagesDetailActivity);
    }

    public static final class Builder {
        private WagesDetailsModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both checks run before the constructor, so initialize can read module and appComponent
         * without null checks; if a setter is called twice, the last value wins.
         */
        public WagesDetailsComponent build() {
            if (module == null) {
                throw new IllegalStateException(WagesDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWagesDetailsComponent(this);
        }

        public Builder setModule(WagesDetailsModule module) {
            // Rejects null here, so a null argument fails at the setter, and build raises
            // IllegalStateException only for a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
