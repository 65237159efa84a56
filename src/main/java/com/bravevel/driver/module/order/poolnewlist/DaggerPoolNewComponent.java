/*
 * Wires the pool-new list screen: a builder takes a PoolNewModule and an AppComponent, and inject
 * gives a PoolNewFragment its presenter. The view comes from the module through
 * PoolNewModule_ProvedPoolNewContractViewFactory, the order and user repositories are fetched from
 * the AppComponent on each request, and all three providers feed PoolNewPresenter_Factory.
 * Providers are built once in the constructor, in dependency order.
 */
package com.bravevel.driver.module.order.poolnewlist;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPoolNewComponent implements PoolNewComponent {
  private Provider<PoolNewContract.View> providedPoolNewContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PoolNewPresenter> poolNewPresenterProvider;

  private MembersInjector<PoolNewFragment> poolNewFragmentMembersInjector;

  private DaggerPoolNewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providedPoolNewContractViewProvider =
        PoolNewModule_ProvedPoolNewContractViewFactory.create(builder.module);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Read from the builder when this factory is built, so later builder changes do not
          // reach it; a null repository from the AppComponent throws NullPointerException.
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

    // Built only after the three providers it consumes exist; the no-op members injector leaves
    // the presenter without field injection after construction.
    this.poolNewPresenterProvider =
        PoolNewPresenter_Factory.create(
            MembersInjectors.noOp(),
            providedPoolNewContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.poolNewFragmentMembersInjector =
        PoolNewFragment_MembersInjector.create(poolNewPresenterProvider);
  }

  @Override
  public void inject(PoolNewFragment fragment) {
    poolNewFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PoolNewModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A builder missing either input fails here with an IllegalStateException naming the unset
     * type; the setters already reject null, so any value that was set is non-null.
     */
    public PoolNewComponent build() {
      if (module == null) {
        throw new IllegalStateException(PoolNewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPoolNewComponent(this);
    }

    /**
     * Returns the same builder so calls can be chained before build.
     */
    public Builder setModule(PoolNewModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
