/*
 * Wires the order payment screen: a builder collects an OrderPayModule and an AppComponent, the
 * component turns them into a chain of providers, and inject hands an OrderPayActivity the
 * presenter built from them. The view comes from the module, and the order and user repositories
 * are fetched from the AppComponent on each request; all three feed the presenter factory. Both
 * builder inputs must be set before build, and the providers are wired once in the constructor.
 */
package com.bravevel.driver.module.order.pay.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.order.pay.OrderPayActivity;
import com.bravevel.driver.module.order.pay.OrderPayActivity_MembersInjector;
import com.bravevel.driver.module.order.pay.OrderPayContract;
import com.bravevel.driver.module.order.pay.OrderPayPresenter;
import com.bravevel.driver.module.order.pay.OrderPayPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPayComponent implements OrderPayComponent {
  private Provider<OrderPayContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderPayPresenter> presenterProvider;

  private MembersInjector<OrderPayActivity> activityMembersInjector;

  private DaggerOrderPayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is assigned before the next step takes it as an argument, so
   * moving the presenter or injector steps up would hand them a null provider.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = OrderPayModule_ProvideViewFactory.create(builder.module);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Captured when this factory is created, so later builder changes do not reach it; the
          // repository is looked up through this AppComponent on every get, and a null result
          // throws NullPointerException with the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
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

    // The no-op members injector means nothing is field-injected into the presenter after
    // construction; its inputs come only from the three providers.
    this.presenterProvider =
        OrderPayPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.activityMembersInjector =
        OrderPayActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderPayActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderPayModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are checked here rather than in the setters' absence, so a missing setModule or
     * setComponent call fails with an IllegalStateException naming the unset type.
     */
    public OrderPayComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPayComponent(this);
    }

    public Builder setModule(OrderPayModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
