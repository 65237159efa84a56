/*
 * Wires the map screen's dependencies in the style of Dagger-generated code. The Builder requires
 * a MapModule and an AppComponent. initialize turns the module into the View provider and wraps
 * each AppComponent getter in a Factory that is re-queried on every get(). These providers feed
 * MapPresenter_Factory, whose provider, together with the AMapManager provider, builds the members
 * injector that inject() applies to a MapFragment.
 */
package com.bravevel.driver.module.map;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMapComponent implements MapComponent {
    private Provider<MapPresenter> mapPresenterProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<AMapManager> aMapManagerProvider;

    private Provider<MapContract.View> mapView;

    private Provider<HomeUIManager> homeUIManagerProvider;

    private Provider<AddressRepository> addressRepositoryProvider;

    private MembersInjector<MapFragment> mapFragmentMembersInjector;

    private DaggerMapComponent(Builder builder) {
        assert builder != null;
        // Providers are built once here; any object creation happens later, when a provider's
        // get() runs.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.mapView = MapModule_ProvidMapContractViewFactory.create(builder.module);
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // Each anonymous Factory captures the AppComponent and calls its getter on
                    // every get(), rejecting a null result with the message below.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.aMapManagerProvider =
                new Factory<AMapManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AMapManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.getAMapManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.homeUIManagerProvider =
                new Factory<HomeUIManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HomeUIManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.getHomeUIManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.addressRepositoryProvider =
                new Factory<AddressRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AddressRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getAddressRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Must be created after the five providers above, because create reads those fields
        // immediately; reordering would pass nulls into the presenter factory.
        this.mapPresenterProvider =
                MapPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        mapView,
                        userRepositoryProvider,
                        aMapManagerProvider,
                        homeUIManagerProvider,
                        addressRepositoryProvider);
        // The fragment receives both the presenter and AMapManager from providers, so AMapManager
        // comes from AppComponent for both the presenter and the fragment.
        this.mapFragmentMembersInjector =
                MapFragment_MembersInjector.create(mapPresenterProvider, aMapManagerProvider);
    }

    @Override
    public void inject(MapFragment MapFragment) {
        mapFragmentMembersInjector.injectMembers(MapFragment);
    }

    public static final class Builder {
        private MapModule module;
        private AppComponent appComponent;

        private Builder() {
        }


        public MapComponent build() {
            // Both dependencies must be set before build; a missing one throws
            // IllegalStateException naming its class.
            if (module == null) {
                throw new IllegalStateException(MapModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMapComponent(this);
        }

        public Builder module(MapModule module) {
            // Null is rejected at the setter with a NullPointerException, before build is reached.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
