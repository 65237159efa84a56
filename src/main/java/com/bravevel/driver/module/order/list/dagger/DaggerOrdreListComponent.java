/*
 * Wires the order-list screen's objects with Dagger. A Builder collects an OrderListModule and an
 * AppComponent, build() checks that both are present, and initialize() turns them into a chain of
 * providers. The view comes from the module and both repositories come from the AppComponent.
 * Those three feed the presenter factory, and the presenter provider feeds the fragment's members
 * injector. inject() then fills an OrderListFragment's injected fields from that chain, so build()
 * has to be called before inject().
 */
package com.bravevel.driver.module.order.list.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.order.list.OrderListContract;
import com.bravevel.driver.module.order.list.OrderListFragment;
import com.bravevel.driver.module.order.list.OrderListFragment_MembersInjector;
import com.bravevel.driver.module.order.list.OrderListPresenter;
import com.bravevel.driver.module.order.list.OrderListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrdreListComponent implements OrdreListComponent {
  private Provider<OrderListContract.View> viewProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<OrderListPresenter> presenterProvider;
  private MembersInjector<OrderListFragment> fragmentInjector;

  private DaggerOrdreListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters here: each assignment passes the providers assigned above it into a factory, so
   * moving the presenter or injector lines earlier would hand null providers to those factories.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = OrderListModule_ProvideOrderListContractViewFactory.create(builder.module);
    // Nothing is cached: each get() asks the AppComponent again, and a null repository throws
    // NullPointerException with the message below instead of reaching the presenter.
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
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
    // The no-op members injector means the presenter receives only what its factory passes in,
    // namely the view and the two repositories.
    this.presenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.<OrderListPresenter>noOp(), viewProvider, orderRepositoryProvider, userRepositoryProvider);
    this.fragmentInjector = OrderListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    fragmentInjector.injectMembers(orderListFragment);
  }

  public static final class Builder {
    private OrderListModule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. If either is missing, build() throws IllegalStateException with the
     * class's canonical name followed by " must be set".
     */
    public OrdreListComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrdreListComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so the checks in build() only catch a
     * setter that was never called.
     */
    public Builder setModule(OrderListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
