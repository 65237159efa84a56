/*
 * Builds the object graph for the area picker fragment. A Builder collects a SelAreaModule and an
 * AppComponent, and build() checks that both are set before initialize() wires providers from
 * them. Five providers read shared objects from the AppComponent on each get() and reject null
 * results, while the view provider reads the module. All of these feed SelAreaPresenter_Factory,
 * whose provider is handed to the fragment's members injector, so inject() fills
 * SelAreaFragment.presenter through that chain. Both Builder setters must be called before
 * build().
 */
package com.bravevel.driver.module.selarea;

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

public final class DaggerSelAreaComponent implements SelAreaComponent {
  private Provider<SelAreaContract.View> selAreaViewProvider;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SelAreaPresenter> selAreaPresenterProvider;

  private MembersInjector<SelAreaFragment> fragmentMembersInjector;

  private DaggerSelAreaComponent(Builder builder) {
    // The constructor is only reached from Builder.build(), which passes itself, so this holds on
    // every path shown.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The view provider returns whatever view the module was constructed with, and checks it for
    // null on each get().
    this.selAreaViewProvider = SelAreaModule_ProvideSelAreaContractViewFactory.create(builder.module);
    // Each anonymous factory captures the AppComponent once and asks it again on every get(), so
    // any reuse of instances is up to the AppComponent. A null return throws NullPointerException
    // through Preconditions.
    this.aMapManagerProvider = new Factory<AMapManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AMapManager get() {
        return Preconditions.checkNotNull(
            appComponent.getAMapManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.homeUIManagerProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(
            appComponent.getHomeUIManager(),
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
    this.addressRepositoryProvider = new Factory<AddressRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getAddressRepository(),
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
    // The presenter's members injector is a no-op, so it receives only the view and the five
    // shared providers as factory arguments. No caching wrapper is applied here, so each get()
    // calls into the factory again.
    this.selAreaPresenterProvider = SelAreaPresenter_Factory.create(
        MembersInjectors.noOp(), 
        selAreaViewProvider, 
        aMapManagerProvider, 
        homeUIManagerProvider, 
        userRepositoryProvider, 
        addressRepositoryProvider, 
        orderRepositoryProvider);
    // This is built last because it needs the presenter provider assigned just above.
    this.fragmentMembersInjector =
        SelAreaFragment_MembersInjector.create(selAreaPresenterProvider);
  }

  @Override
  public void inject(SelAreaFragment fragment) {
    // Sets fragment.presenter from the provider chain. A null fragment throws
    // NullPointerException.
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null at once. build() throws IllegalStateException naming whichever
   * required piece was never set.
   */
  public static final class Builder {
    private SelAreaModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public SelAreaComponent build() {
      // For example, calling only appComponent(...) and then build() throws with SelAreaModule's
      // canonical name followed by " must be set".
      if (module == null) {
        throw new IllegalStateException(SelAreaModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelAreaComponent(this);
    }

    public Builder module(SelAreaModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
