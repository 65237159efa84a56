/*
 * Wires the order popup screen by building a chain of providers once, at construction, and reusing
 * it on every inject call. The view comes from the OrderPopupModule passed to the builder, while
 * the order, user and dispatch repositories are fetched from the AppComponent each time a provider
 * is asked. These feed the presenter factory, whose provider feeds the fragment's field injector,
 * so inject(fragment) builds a new presenter and sets it on the fragment. Both the module and the
 * app component must be set before build().
 */
package com.bravevel.driver.module.order.popup.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.order.popup.OrderPopupContract;
import com.bravevel.driver.module.order.popup.OrderPopupFragment;
import com.bravevel.driver.module.order.popup.OrderPopupFragment_MembersInjector;
import com.bravevel.driver.module.order.popup.OrderPopupPresenter;
import com.bravevel.driver.module.order.popup.OrderPopupPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPopupComponent implements OrderPopupComponent {
  private Provider<OrderPopupContract.View> viewProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<DispatchRepository> dispatchRepositoryProvider;
  private Provider<OrderPopupPresenter> orderPopupPresenterProvider;
  private MembersInjector<OrderPopupFragment> orderPopupFragmentMembersInjector;
  private DaggerOrderPopupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Each provider is assigned before any provider that takes it as an argument, so the presenter
   * factory gets non-null view and repository providers and the fragment injector gets the
   * presenter provider.
   */
  private void initialize(final Builder builder) {
    this.viewProvider =
        OrderPopupModule_ProvideOrderPopupContractViewFactory.create(builder.module);
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // The app component is copied from the builder when this provider is created, so a later
          // setAppComponent on the same builder does not reach it.
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public OrderRepository get() {
            // A null repository from the app component throws NullPointerException with this
            // message instead of reaching the presenter.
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
    this.dispatchRepositoryProvider =
        new Factory<DispatchRepository>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public DispatchRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getDispatchRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op injector returns the presenter as constructed; this provider is not cached, so
    // each request makes a new presenter.
    this.orderPopupPresenterProvider =
        OrderPopupPresenter_Factory.create(
            MembersInjectors.<OrderPopupPresenter>noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            dispatchRepositoryProvider);
    this.orderPopupFragmentMembersInjector =
        OrderPopupFragment_MembersInjector.create(orderPopupPresenterProvider);
  }
  @Override
  public void inject(OrderPopupFragment orderPopupFragment) {
    orderPopupFragmentMembersInjector.injectMembers(orderPopupFragment);
  }
  public static final class Builder {
    private OrderPopupModule module;
    private AppComponent appComponent;
    private Builder() {
    }
    /**
     * The module is checked first, so a builder missing both values reports the module; the
     * message names the missing class.
     */
    public OrderPopupComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderPopupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPopupComponent(this);
    }
    /**
     * Null is rejected here at once through checkNotNull, not later at build(); the builder is
     * returned for chaining.
     */
    public Builder setModule(OrderPopupModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
