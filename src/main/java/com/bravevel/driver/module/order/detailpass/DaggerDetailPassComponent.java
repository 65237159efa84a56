/*
 * Builds the object graph for the pass-order detail screen and injects it into a
 * DetailPassFragment. A DetailPassModule supplies the view and an AppComponent supplies the map,
 * home UI, order and user dependencies. initialize wires these into a presenter provider and then
 * a fragment injector. Callers go builder(), set both the module and appComponent, call build(),
 * then call inject(fragment).
 */
package com.bravevel.driver.module.order.detailpass;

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

public final class DaggerDetailPassComponent implements DetailPassComponent {
  private Provider<DetailPassContract.View> view;
  private Provider<AMapManager> aMapManager;
  private Provider<HomeUIManager> homeUIManager;
  private Provider<OrderRepository> orderRepository;
  private Provider<UserRepository> userRepository;
  /**
   * The presenter provider has no caching, so each inject call builds a new DetailPassPresenter
   * from fresh provider lookups.
   */
  private Provider<DetailPassPresenter> presenter;
  private MembersInjector<DetailPassFragment> fragmentMembersInjector;

  private DaggerDetailPassComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every create call captures the provider references it receives, so view and the
   * four AppComponent providers must be assigned before the presenter factory, and the presenter
   * factory before the fragment injector.
   */
  private void initialize(Builder builder) {
    this.view =
        DetailPassModule_ProvidDetailPassContractViewFactory.create(builder.module);
    // Copies the appComponent reference when the wrapper is built and asks it again on every
    // get(); a null result throws NullPointerException with the message below instead of passing
    // null into the presenter.
    this.aMapManager =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.getAMapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.homeUIManager =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getHomeUIManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderRepository =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userRepository =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op members injector means the presenter is fully set up by its five constructor
    // arguments, in exactly this order.
    this.presenter =
        DetailPassPresenter_Factory.create(
            MembersInjectors.<DetailPassPresenter>noOp(),
            view,
            aMapManager,
            homeUIManager,
            orderRepository,
            userRepository);
    this.fragmentMembersInjector = DetailPassFragment_MembersInjector.create(presenter);
  }

  /**
   * Assigns a freshly built presenter to the fragment; passing null throws NullPointerException.
   */
  @Override
  public void inject(DetailPassFragment fragmentFragment) {
    fragmentMembersInjector.injectMembers(fragmentFragment);
  }

  public static final class Builder {
    private DetailPassModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one fails here with IllegalStateException naming
     * its class, before any wiring is attempted.
     */
    public DetailPassComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            DetailPassModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailPassComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() only ever sees an unset module,
     * never an explicitly null one.
     */
    public Builder module(DetailPassModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
