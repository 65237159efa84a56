/*
 * Assembles the object graph for PriceInputActivity. The view comes from PriceInputModule,
 * OrderRepository and UserRepository come from the parent AppComponent, and together they build
 * the PriceInputPresenter that inject places into the activity. Builder.build refuses to run until
 * both the module and the AppComponent are set.
 */
package com.bravevel.driver.module.order.price.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.order.price.PriceInputContract;
import com.bravevel.driver.module.order.price.PriceInputActivity;
import com.bravevel.driver.module.order.price.PriceInputActivity_MembersInjector;
import com.bravevel.driver.module.order.price.PriceInputPresenter;
import com.bravevel.driver.module.order.price.PriceInputPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceInputComponent implements PriceInputComponent {
  private Provider<PriceInputContract.View> viewProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<PriceInputPresenter> priceInputPresenterProvider;
  private MembersInjector<PriceInputActivity> priceInputActivityMembersInjector;
  private DaggerPriceInputComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  private void initialize(final Builder builder) {
    // The providers are created once here and are called only when inject runs.
    this.viewProvider =
        PriceInputModule_ProvidePriceInputContractViewFactory.create(builder.module);
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Captured at initialize time, so every get asks the AppComponent that was given to the
          // Builder.
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public OrderRepository get() {
            // Each get asks AppComponent again and fails with this message if it returns null.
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
    // Not wrapped in a caching provider, so each get builds a new PriceInputPresenter from the
    // view and repository providers.
    this.priceInputPresenterProvider =
        PriceInputPresenter_Factory.create(
            MembersInjectors.<PriceInputPresenter>noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);
    this.priceInputActivityMembersInjector =
        PriceInputActivity_MembersInjector.create(priceInputPresenterProvider);
  }
  @Override
  public void inject(PriceInputActivity priceInputActivity) {
    // Hands the activity to the injector built from priceInputPresenterProvider.
    priceInputActivityMembersInjector.injectMembers(priceInputActivity);
  }
  public static final class Builder {
    private PriceInputModule module;
    private AppComponent appComponent;
    private Builder() {
    }
    public PriceInputComponent build() {
      // Example: building with only appComponent set fails here, naming PriceInputModule.
      if (module == null) {
        throw new IllegalStateException(PriceInputModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceInputComponent(this);
    }
    public Builder priceInputModule(PriceInputModule module) {
      // checkNotNull rejects a null module at once rather than at build time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
