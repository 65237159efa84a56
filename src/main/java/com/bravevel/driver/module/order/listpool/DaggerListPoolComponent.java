/*
 * Builds the object graph that gives a ListPoolFragment its presenter. The Builder must receive
 * both a ListPoolModule and an AppComponent before build(). initialize then wires providers in
 * dependency order: the view from the module, the two repositories pulled from the AppComponent, a
 * presenter factory over those three, and last the fragment injector over the presenter. inject
 * hands the fragment to that injector, which sets its presenter field.
 */
package com.bravevel.driver.module.order.listpool;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerListPoolComponent implements ListPoolComponent {
    private Provider<ListPoolContract.View> listPoolView;
    private Provider<OrderRepository> orderRepository;
    private Provider<UserRepository> userRepository;
    private Provider<ListPoolPresenter> listPoolPresenter;
    private MembersInjector<ListPoolFragment> fragmentMembersInjector;

    private DaggerListPoolComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.listPoolView = ListPoolModule_ProvidListPoolContractViewFactory.create(builder.module);
        this.orderRepository =
                new Factory<OrderRepository>() {
                    // Captured once at build time, so each get() asks the same AppComponent. A
                    // null result is turned into a NullPointerException by checkNotNull rather
                    // than reaching the presenter.
                    private final AppComponent appComponent = builder.appComponent;
                    @Override
                    public OrderRepository get() {
            return Preconditions.checkNotNull(
                    appComponent.getOrderRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
      };
        this.userRepository =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;
                    @Override
                    public UserRepository get() {
            return Preconditions.checkNotNull(
                    appComponent.getUserRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
      };
        // Order matters here. This factory captures listPoolView, orderRepository and
        // userRepository, so those fields must be assigned above this line or it would capture
        // null providers.
        this.listPoolPresenter = ListPoolPresenter_Factory.create(MembersInjectors.noOp(), listPoolView, orderRepository, userRepository);
        this.fragmentMembersInjector = ListPoolFragment_MembersInjector.create(listPoolPresenter);
    }

    @Override
    public void inject(ListPoolFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private ListPoolModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException when either dependency was never set. The setters
         * already reject null, so each check only catches a setter that was never called.
         */
        public ListPoolComponent build() {
            if (module == null) {
                throw new IllegalStateException(ListPoolModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerListPoolComponent(this);
        }

        public Builder setModule(ListPoolModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
