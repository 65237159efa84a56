/*
 * Wires CarBrandFragment to its presenter. Builder collects a CarBrandModule and an AppComponent,
 * and build() insists on both. initialize() then chains providers: the module supplies the view
 * and the AppComponent supplies the UserRepository. Those two feed CarBrandPresenter_Factory, and
 * that factory feeds the fragment's members injector. inject() fills a fragment by running that
 * whole chain.
 */
package com.bravevel.driver.module.login.join.carbrand;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * CarBrandComponent 的实际实现类，为注入诸如 CarBrandContract.View 等工具类创建了
 * 实例。
 */
public final class DaggerCarBrandComponent implements CarBrandComponent {
  private Provider<CarBrandContract.View> carBrandViewProvider;

  private MembersInjector<CarBrandFragment> carBrandFragmentMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarBrandPresenter> carBrandPresenterProvider;

  private DaggerCarBrandComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones assigned above it. The presenter factory must
   * follow the view and repository providers, and the fragment injector must come last.
   */
  private void initialize(final Builder builder) {

    this.carBrandViewProvider =
        CarBrandModule_ProvideCarBrandContractViewFactory.create(builder.module);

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

    this.carBrandPresenterProvider =
        CarBrandPresenter_Factory.create(
            MembersInjectors.noOp(),
            carBrandViewProvider,
            userRepositoryProvider);

    this.carBrandFragmentMembersInjector =
        CarBrandFragment_MembersInjector.create(carBrandPresenterProvider);
  }

  @Override
  public void inject(CarBrandFragment fragment) {
    carBrandFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CarBrandModule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called first. A missing one fails here with an
     * IllegalStateException naming the missing type, rather than later during injection.
     */
    public CarBrandComponent build() {
      if (module == null) {
        throw new IllegalStateException(CarBrandModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarBrandComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so build() can only see null when this setter was never
     * called.
     */
    public Builder setModule(CarBrandModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
