/*
 * Builds the dependency graph for the wages detail screen. The builder collects a
 * WagesDetailPoolModule and an AppComponent, initialize chains them into providers, and inject
 * hands the resulting presenter to a WagesDetailPoolActivity. The view comes from the module and
 * the order and user repositories come from the app component, and all three feed the presenter
 * factory. build must succeed before inject can be called.
 */
package com.bravevel.driver.module.mainpool.minepool.wagesdetailpool;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWagesDetailPoolComponent implements WagesDetailPoolComponent {
  private Provider<WagesDetailPoolContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WagesDetailPoolPresenter> presenterProvider;

  private MembersInjector<WagesDetailPoolActivity> wagesDetailPoolActivityMembersInjector;

  private DaggerWagesDetailPoolComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.viewProvider =
        WagesDetailPoolModule_ProvidWagesDetailPoolContractViewFactory.create(builder.module);

    // Each get asks the app component again and throws a NullPointerException if it returns null,
    // so a missing repository fails at injection time instead of inside the presenter.
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The order of these assignments matters: the presenter factory takes the view and repository
    // providers, so they must be assigned first, and the activity injector below wraps this
    // provider in turn.
    this.presenterProvider = WagesDetailPoolPresenter_Factory.create(MembersInjectors.noOp(),
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider);

    this.wagesDetailPoolActivityMembersInjector =
        WagesDetailPoolActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(WagesDetailPoolActivity activity) {
    wagesDetailPoolActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WagesDetailPoolModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and appComponent must have been set. A missing one throws IllegalStateException
     * naming its class before any provider is built.
     */
    public WagesDetailPoolComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            WagesDetailPoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWagesDetailPoolComponent(this);
    }

    public Builder module(WagesDetailPoolModule module) {
      // Null is rejected here with a NullPointerException, so build's null checks only catch a
      // setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
