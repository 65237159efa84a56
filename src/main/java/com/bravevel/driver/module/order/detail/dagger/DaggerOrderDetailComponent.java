/*
 * Wires the order detail screen together. initialize creates, in dependency order, a view provider
 * backed by OrderDetailModule, two providers that pull the order and user repositories from
 * AppComponent, a presenter factory over those, and a fragment injector over the presenter
 * factory. inject passes the fragment to that injector, which stores a freshly built presenter in
 * it. No provider caches its result, so each inject repeats every lookup. build refuses to run
 * unless both the module and the app component were given.
 */
package com.bravevel.driver.module.order.detail.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.order.detail.OrderDetailContract;
import com.bravevel.driver.module.order.detail.OrderDetailFragment;
import com.bravevel.driver.module.order.detail.OrderDetailFragment_MembersInjector;
import com.bravevel.driver.module.order.detail.OrderDetailPresenter;
import com.bravevel.driver.module.order.detail.OrderDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private Provider<OrderDetailContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderDetailPresenter> presenterProvider;

  private MembersInjector<OrderDetailFragment> fragmentMembersInjector;

  private DaggerOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before anything that captures it; moving the presenter factory above
   * the repository providers would hand it null references.
   */
  private void initialize(final Builder builder) {
    this.viewProvider =
        OrderDetailModule_ProvideOrderDetailContractViewFactory.create(builder.module);

    // The app component is captured when this factory is created; each get asks it again and
    // treats a null repository as an error.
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

    // MembersInjectors.noOp means the presenter receives nothing beyond its constructor arguments.
    this.presenterProvider =
        OrderDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.fragmentMembersInjector = OrderDetailFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderDetailFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks fire at build time, so a missing dependency is reported before any fragment is
     * injected.
     */
    public OrderDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder module(OrderDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
