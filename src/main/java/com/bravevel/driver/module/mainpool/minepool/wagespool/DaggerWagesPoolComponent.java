/*
 * Builds the object graph for the wages-pool screen: a Builder collects a WagesPoolModule and an
 * AppComponent, build() rejects either one missing, and the constructor wires every provider once
 * through initialize(). The view comes from the module, both repositories are fetched from the
 * AppComponent on each get(), and the presenter provider combines all three. inject() then sets
 * the activity's presenter field through the members injector, so build() has to finish before
 * inject() is called.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWagesPoolComponent implements WagesPoolComponent {
  private Provider<WagesPoolContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WagesPoolPresenter> presenterProvider;

  private MembersInjector<WagesPoolActivity> membersInjector;

  private DaggerWagesPoolComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view provider asks the module on every get(), so it returns whatever view instance the
    // module was constructed with.
    this.viewProvider = WagesPoolModule_ProvidWagesPoolContractViewFactory.create(builder.module);

    // Each get() asks the app component again; a null repository throws NullPointerException with
    // this message instead of passing null on to the presenter.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after the three providers it takes; MembersInjectors.noOp() means the presenter
    // itself receives no field injection.
    this.presenterProvider =
        WagesPoolPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, orderRepositoryProvider, userRepositoryProvider);

    // Built last because it depends on presenterProvider; inject() relies on this field being set.
    this.membersInjector = WagesPoolActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(WagesPoolActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WagesPoolModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one fails here with the class's canonical name
     * rather than later inside a provider's get().
     */
    public WagesPoolComponent build() {
      if (module == null) {
        throw new IllegalStateException(WagesPoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWagesPoolComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once, so build()'s checks only catch setters
     * that were never called.
     */
    public Builder module(WagesPoolModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
