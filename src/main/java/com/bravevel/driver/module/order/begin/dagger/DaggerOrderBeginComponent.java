/*
 * Builds the object graph that gives OrderBeginFragment its presenter. The builder must receive an
 * OrderBeginModule that supplies the view and an AppComponent that supplies the user, order and
 * dispatch repositories. initialize wires the providers in dependency order: the view and
 * repository providers first, then the presenter factory that takes them, then the fragment
 * injector that takes the presenter factory. inject hands a fragment to that injector.
 */
package com.bravevel.driver.module.order.begin.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.order.begin.OrderBeginContract;
import com.bravevel.driver.module.order.begin.OrderBeginFragment;
import com.bravevel.driver.module.order.begin.OrderBeginFragment_MembersInjector;
import com.bravevel.driver.module.order.begin.OrderBeginPresenter;
import com.bravevel.driver.module.order.begin.OrderBeginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderBeginComponent implements OrderBeginComponent {
  private Provider<OrderBeginContract.View> viewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<DispatchRepository> dispatchRepositoryProvider;
  private Provider<OrderBeginPresenter> orderBeginPresenterProvider;
  private MembersInjector<OrderBeginFragment> orderBeginFragmentMembersInjector;
  /**
   * The constructor is private, so an instance exists only after Builder.build has checked both
   * inputs.
   */
  private DaggerOrderBeginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  private void initialize(final Builder builder) {
    // Reads the view from the module on each get, which throws if the module was built with a null
    // view.
    this.viewProvider =
        OrderBeginModule_ProvideOrderBeginContractViewFactory.create(builder.module);
    // Each repository provider keeps the app component captured here and asks it again on every
    // get, throwing NullPointerException with this message if it returns null.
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
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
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
    // The no-op members injector means the presenter gets no field injection after construction,
    // so everything it needs comes from these providers in this order.
    this.orderBeginPresenterProvider =
        OrderBeginPresenter_Factory.create(
            MembersInjectors.<OrderBeginPresenter>noOp(),
            viewProvider,
            userRepositoryProvider,
            orderRepositoryProvider,
            dispatchRepositoryProvider);
    // Must be created after orderBeginPresenterProvider, which it takes as input.
    this.orderBeginFragmentMembersInjector =
        OrderBeginFragment_MembersInjector.create(orderBeginPresenterProvider);
  }
  @Override
  public void inject(OrderBeginFragment orderBeginFragment) {
    orderBeginFragmentMembersInjector.injectMembers(orderBeginFragment);
  }
  public static final class Builder {
    private OrderBeginModule module;
    private AppComponent appComponent;
    private Builder() {
    }
    /**
     * Throws IllegalStateException naming whichever input was never set, checking the module
     * first.
     */
    public OrderBeginComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderBeginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderBeginComponent(this);
    }
    public Builder setModule(OrderBeginModule module) {
      // A null module fails here at once with NullPointerException, so the check in build catches
      // only a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
