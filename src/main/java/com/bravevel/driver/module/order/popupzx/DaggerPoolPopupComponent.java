/*
 * Wires the pool popup screen as a provider chain built once in the constructor. The view comes
 * from the PoolPopupModule given to the builder, and the order, user, dispatch and duty
 * repositories are read from the AppComponent on each request. The five providers feed the
 * presenter factory, whose provider feeds the fragment injector, so every inject(fragment) call
 * builds a new PoolPopupPresenter and sets it on the fragment. The builder throws from build()
 * unless both the module and the app component were set.
 */
package com.bravevel.driver.module.order.popupzx;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPoolPopupComponent implements PoolPopupComponent {
  private Provider<PoolPopupContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DispatchRepository> dispatchRepositoryProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<PoolPopupPresenter> poolPopupPresenterProvider;

  private MembersInjector<PoolPopupFragment> poolPopupFragmentMembersInjector;

  private DaggerPoolPopupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, so each provider passed to the presenter factory,
   * and the presenter provider passed to the fragment injector, is already non-null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.viewProvider =
        PoolPopupModule_ProvidPoolPopupContractViewFactory.create(builder.module);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Each anonymous provider copies the app component from the builder when created and
          // asks it again on every get(), so no repository is cached here.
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

    // The duty repository is the dependency this screen has beyond the order popup's three, and it
    // comes from the app component the same way.
    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getDutyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Arguments must follow the factory's order: injector, view, order, user, dispatch, duty. The
    // no-op injector returns the presenter unchanged.
    this.poolPopupPresenterProvider =
        PoolPopupPresenter_Factory.create(
            MembersInjectors.<PoolPopupPresenter>noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            dispatchRepositoryProvider,
            dutyRepositoryProvider);

    this.poolPopupFragmentMembersInjector =
        PoolPopupFragment_MembersInjector.create(poolPopupPresenterProvider);
  }

  /**
   * Each call asks the presenter provider again, so injecting the same fragment twice replaces its
   * presenter with a new one.
   */
  @Override
  public void inject(PoolPopupFragment poolPopupFragment) {
    poolPopupFragmentMembersInjector.injectMembers(poolPopupFragment);
  }

  public static final class Builder {
    private PoolPopupModule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, and the exception message names whichever
     * class is missing.
     */
    public PoolPopupComponent build() {
      if (module == null) {
        throw new IllegalStateException(PoolPopupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPoolPopupComponent(this);
    }

    /**
     * Null fails immediately through checkNotNull rather than at build().
     */
    public Builder setModule(PoolPopupModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
