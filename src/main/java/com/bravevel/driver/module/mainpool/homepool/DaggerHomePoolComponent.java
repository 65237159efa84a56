/*
 * Assembles the home pool object graph. A Builder collects a HomePoolModule and an AppComponent,
 * build checks that both are set, and the constructor wires all providers once in initialize. The
 * view comes from the module and the five repositories come from AppComponent getters. These feed
 * the presenter factory, whose provider in turn feeds the members injector used by inject. Nothing
 * is cached, so every inject call constructs a fresh HomePoolPresenter and asks AppComponent for
 * each repository again.
 */
package com.bravevel.driver.module.mainpool.homepool;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomePoolComponent implements HomePoolComponent {
  private MembersInjector<HomePoolFragment> membersInjector;

  private Provider<HomePoolPresenter> presenterProvider;

  private Provider<HomePoolContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<DispatchRepository> dispatchRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  /**
   * Reachable only through Builder.build, which has already rejected missing dependencies, so
   * initialize reads the builder fields without null checks.
   */
  private DaggerHomePoolComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before it is passed to the presenter factory, and the
   * presenter provider before the members injector. A field still null when handed on would be
   * captured as null.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = HomePoolModule_ProvidHomePoolContractViewFactory.create(builder.homePoolModule);

    // Each anonymous factory copies the AppComponent reference when it is created and defers the
    // getter call until get. A null returned by AppComponent fails there with the message below.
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

    this.messageRepositoryProvider = new Factory<MessageRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public MessageRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getMessageRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dispatchRepositoryProvider = new Factory<DispatchRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DispatchRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getDispatchRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.offlineRepositoryProvider = new Factory<OfflineRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OfflineRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getOfflineRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The no-op members injector means the presenter gets every dependency through its constructor
    // and no field injection follows.
    this.presenterProvider = HomePoolPresenter_Factory.create(
        MembersInjectors.<HomePoolPresenter>noOp(),
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        messageRepositoryProvider,
        dispatchRepositoryProvider,
        offlineRepositoryProvider);

    this.membersInjector = HomePoolFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HomePoolFragment fragment) {
    // Sets fragment.presenter to a newly built presenter; a null fragment throws
    // NullPointerException.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomePoolModule homePoolModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first. For example, calling only setHomePoolModule makes build
     * throw IllegalStateException naming AppComponent.
     */
    public HomePoolComponent build() {
      if (homePoolModule == null) {
        throw new IllegalStateException(HomePoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomePoolComponent(this);
    }

    public Builder setHomePoolModule(HomePoolModule homePoolModule) {
      // Null is rejected at set time, so build's checks only catch setters that were never called.
      this.homePoolModule = Preconditions.checkNotNull(homePoolModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
