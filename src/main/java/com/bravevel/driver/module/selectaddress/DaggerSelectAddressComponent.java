/*
 * Wires the dependency graph of the address-selection screen. A Builder collects a
 * SelectAddressModule and an AppComponent, and build() fails if either is unset. initialize then
 * chains providers from these two into a presenter provider and a fragment injector. The view
 * comes from the module, while AMapManager, UserRepository and AddressRepository are fetched from
 * the AppComponent each time their provider is asked, failing if it returns null. inject() sets
 * the fragment's presenter field through the members injector.
 */
package com.bravevel.driver.module.selectaddress;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectAddressComponent implements SelectAddressComponent {
  private Provider<SelectAddressContract.View> viewProvider;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<SelectAddressPresenter> presenterProvider;

  private MembersInjector<SelectAddressFragment> membersInjector;

  private DaggerSelectAddressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * build() has already checked both builder fields, so initialize reads them without null checks.
   */
  private void initialize(final Builder builder) {
    this.viewProvider =
        SelectAddressModule_ProvidSelectAddressContractViewFactory.create(builder.module);
    // Each anonymous factory keeps its own reference to the app component and calls it on every
    // get(), so no instance is cached here.
    this.aMapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method");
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
    // The presenter is built from the view, map manager and both repository providers; the no-op
    // members injector means no field injection follows construction.
    this.presenterProvider =
        SelectAddressPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, aMapManagerProvider, userRepositoryProvider, addressRepositoryProvider);
    // The fragment injector takes one presenter from this provider per inject call.
    this.membersInjector = SelectAddressFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SelectAddressFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null immediately, and build() throws IllegalStateException naming
   * whichever dependency is still unset.
   */
  public static final class Builder {
    private SelectAddressModule module;

    private AppComponent appComponent;

    private Builder() {}

    public SelectAddressComponent build() {
      if (module == null) {
        throw new IllegalStateException(SelectAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectAddressComponent(this);
    }

    public Builder setModule(SelectAddressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
