/*
 * Builds the object graph that gives DetailRouteFragment its presenter. The DetailRouteModule
 * supplies the fragment's view. The AppComponent supplies the map manager, the home UI manager and
 * the order and user repositories. All of these feed a DetailRoutePresenter factory, and a members
 * injector uses that factory to fill the fragment's field. The required call order is builder(),
 * both setters, build(), then inject(fragment); initialize runs once, inside the private
 * constructor.
 */
package com.bravevel.driver.module.carpool.detail;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDetailRouteComponent implements DetailRouteComponent {
  /**
   * Assigned in initialize. presenterProvider must come after the other providers, because
   * DetailRoutePresenter_Factory.create receives those provider fields themselves as arguments.
   */
  private Provider<DetailRoutePresenter> presenterProvider;

  private Provider<DetailRouteContract.View> viewProvider;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<DetailRouteFragment> detailRouteFragmentMembersInjector;

  private DaggerDetailRouteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.viewProvider = DetailRouteModule_ProvidDetailRouteContractViewFactory.create(builder.detailRouteModule);

    // Each anonymous factory captures appComponent when initialize runs and asks it on every
    // get(), so the value is fetched lazily from the parent component. A null result is turned
    // into an exception with the message shown.
    this.aMapManagerProvider = new Factory<AMapManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AMapManager get() {
        return Preconditions.checkNotNull(
            appComponent.getAMapManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.homeUIManagerProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(
            appComponent.getHomeUIManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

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

    // MembersInjectors.noOp() means the presenter gets no field injection after construction; all
    // of its inputs arrive through the five providers.
    this.presenterProvider =
        DetailRoutePresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            aMapManagerProvider,
            homeUIManagerProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.detailRouteFragmentMembersInjector =
        DetailRouteFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DetailRouteFragment fragment) {
    detailRouteFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DetailRouteModule detailRouteModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are mandatory. If only appComponent(...) was called, the module check
     * fails first and throws an IllegalStateException naming DetailRouteModule.
     */
    public DetailRouteComponent build() {
      if (detailRouteModule == null) {
        throw new IllegalStateException(DetailRouteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailRouteComponent(this);
    }

    /**
     * The setters reject null at once through checkNotNull and return the builder, so calls can be
     * chained.
     */
    public Builder detailRouteModule(DetailRouteModule detailRouteModule) {
      this.detailRouteModule = Preconditions.checkNotNull(detailRouteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
