/*
 * Wires the home screen's object graph. initialize first builds a view provider from HomeModule
 * and one provider per repository that reads AppComponent on every call. It then builds a
 * presenter provider on top of those, and finally the fragment injector on top of the presenter
 * provider. The providers are created in dependency order because each later one captures the
 * earlier fields when it is built. inject hands a fragment to that injector, which creates a new
 * presenter every time since no provider caches.
 */
package com.bravevel.driver.module.main.home.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.home.HomeContract;
import com.bravevel.driver.module.main.home.HomeFragment;
import com.bravevel.driver.module.main.home.HomeFragment_MembersInjector;
import com.bravevel.driver.module.main.home.HomePresenter;
import com.bravevel.driver.module.main.home.HomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<DispatchRepository> dispatchRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  /**
   * Unscoped: each get() builds a new HomePresenter with newly fetched dependencies.
   */
  private Provider<HomePresenter> presenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module reference is captured now, so the factory keeps using this module whatever the
    // builder holds later.
    this.viewProvider = HomeModule_ProvideHomeContractViewFactory.create(builder.homeModule);

    this.userRepositoryProvider = new Factory<UserRepository>() {
      // Each repository factory copies the AppComponent reference once and calls its getter on
      // every get(), so whether a repository is shared depends only on AppComponent. A null return
      // throws NullPointerException with the quoted message.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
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

    // Must come after the providers it receives, since created earlier those fields would still be
    // null here. The no-op injector leaves all injection to the constructor.
    this.presenterProvider = HomePresenter_Factory.create(
        MembersInjectors.<HomePresenter>noOp(),
        viewProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        messageRepositoryProvider,
        dispatchRepositoryProvider,
        offlineRepositoryProvider);

    // Created last because it captures presenterProvider.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  /**
   * Both homeModule and appComponent are required. The setters reject null immediately, and build
   * throws IllegalStateException naming whichever class is missing.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build call returns a new component with its own providers.
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
