/*
 * Wires the carpool screen's dependencies: the contract view from CarpoolModule, five services
 * taken from the app-wide AppComponent, a presenter factory over them, and the fragment's members
 * injector. The Builder needs both a module and an app component before build, which runs
 * initialize once to create every provider. inject hands a fragment to the members injector, which
 * gets a new presenter from the factory on each call. Because the view comes from the module, a
 * component serves only the fragment it was built with.
 */
package com.bravevel.driver.module.carpool;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolComponent implements CarpoolComponent {
    /**
     * Each provider is set once in initialize; the presenter factory and the members injector
     * built after them read these fields.
     */
    private Provider<CarpoolContract.View> viewProvider;
    private Provider<AMapManager> aMapManagerProvider;
    private Provider<AddressRepository> addressRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<HomeUIManager> homeUIManagerProvider;
    private Provider<CarpoolPresenter> presenterProvider;
    private MembersInjector<CarpoolFragment> membersInjector;

    private DaggerCarpoolComponent(DaggerCarpoolComponent.Builder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static DaggerCarpoolComponent.Builder builder() {
        return new DaggerCarpoolComponent.Builder();
    }

    private void initialize(final DaggerCarpoolComponent.Builder builder) {
        this.viewProvider = CarpoolModule_ProvidCarpoolContractViewFactory.create(builder.module);
        // Each app-level provider keeps the builder's app component and asks it on every get,
        // rejecting a null result with NullPointerException.
        this.aMapManagerProvider = new Factory<AMapManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AMapManager get() {
                return this.provideAMapManager();
            }

            public AMapManager provideAMapManager() {
                return Preconditions.checkNotNull(this.appComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.addressRepositoryProvider = new Factory<AddressRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AddressRepository get() {
                return this.provideAddressRepository();
            }

            public AddressRepository provideAddressRepository() {
                return Preconditions.checkNotNull(this.appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return this.provideUserRepository();
            }

            public UserRepository provideUserRepository() {
                return Preconditions.checkNotNull(this.appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return this.provideOrderRepository();
            }

            public OrderRepository provideOrderRepository() {
                return Preconditions.checkNotNull(this.appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.homeUIManagerProvider = new Factory<HomeUIManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HomeUIManager get() {
                return this.provideHomeUIManager();
            }

            public HomeUIManager provideHomeUIManager() {
                return Preconditions.checkNotNull(this.appComponent.getHomeUIManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Uses a no-op injector because the presenter needs only its constructor arguments.
        this.presenterProvider = CarpoolPresenter_Factory.create(MembersInjectors.noOp(), this.viewProvider, this.aMapManagerProvider, this.addressRepositoryProvider, this.userRepositoryProvider, this.orderRepositoryProvider, this.homeUIManagerProvider);
        // The same HomeUIManager provider serves both the presenter and the fragment field, and
        // each one asks the app component separately.
        this.membersInjector = CarpoolFragment_MembersInjector.create(this.presenterProvider, this.homeUIManagerProvider);
    }

    @Override
    public void inject(CarpoolFragment fragment) {
        this.membersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private CarpoolModule module;
        private AppComponent appComponent;

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {
        }

        public CarpoolComponent build() {
            // The module is checked first, so a builder missing both values reports the module.
            if (this.module == null) {
                throw new IllegalStateException(CarpoolModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerCarpoolComponent(this);
            }
        }

        public DaggerCarpoolComponent.Builder module(CarpoolModule module) {
            // A null argument is rejected here in the setter, not later in build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerCarpoolComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
