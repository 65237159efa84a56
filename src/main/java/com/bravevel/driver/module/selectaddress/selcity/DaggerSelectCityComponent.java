/*
 * Wires the select-city fragment's dependencies. The Builder collects a SelectCityModule and an
 * AppComponent, and build() checks that both are present. initialize() chains the providers: the
 * view comes from the module, the address repository and map manager come from the AppComponent on
 * each request, and the presenter is made from the view and the repository. inject() then hands
 * the fragment to the members injector, which fills its presenter and map manager fields.
 */
package com.bravevel.driver.module.selectaddress.selcity;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.location.AMapManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCityComponent implements SelectCityComponent {
  private MembersInjector<SelectCityFragment> membersInjector;

  private Provider<SelectCityContract.View> viewProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<SelectCityPresenter> presenterProvider;

  private Provider<AMapManager> amapManagerProvider;

  private DaggerSelectCityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view and repository providers must exist before presenterProvider is created, because it
    // takes both as arguments.
    this.viewProvider =
            SelectCityModule_ProvidSelectCityContractViewFactory.create(builder.selectCityModule);

    this.addressRepositoryProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            // Each get() asks the AppComponent again and throws NullPointerException with this
            // message if it returns null, so null never reaches the presenter.
            return Preconditions.checkNotNull(
                appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // noOp() means the presenter receives only its constructor arguments and no field injection.
    this.presenterProvider = SelectCityPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider,
            addressRepositoryProvider);

    this.amapManagerProvider =
            new Factory<AMapManager>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public AMapManager get() {
                return Preconditions.checkNotNull(
                    appComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method");
              }
            };

    // Created last because it needs both the presenter and map manager providers.
    this.membersInjector =
            SelectCityFragment_MembersInjector.create(presenterProvider, amapManagerProvider);
  }

  @Override
  public void inject(SelectCityFragment selectCityFragment) {
    membersInjector.injectMembers(selectCityFragment);
  }

  public static final class Builder {
    private SelectCityModule selectCityModule;

    private AppComponent appComponent;

    private Builder() {}

    public SelectCityComponent build() {
      // Both dependencies are required; a missing one fails here with IllegalStateException rather
      // than later during injection.
      if (selectCityModule == null) {
        throw new IllegalStateException(
            SelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCityComponent(this);
    }

    public Builder selectCityModule(SelectCityModule selectCityModule) {
      // The setters reject null with NullPointerException, so build() only sees null when a setter
      // was never called.
      this.selectCityModule = Preconditions.checkNotNull(selectCityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
