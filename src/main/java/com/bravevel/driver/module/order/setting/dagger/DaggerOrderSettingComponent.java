/*
 * Builds the order-setting dependency graph and injects it into an OrderSettingFragment. The
 * Builder collects an OrderSettingModule and an AppComponent. initialize turns them into a chain
 * of providers: repositories come from the AppComponent and the view comes from the module, and
 * all three feed the presenter factory. inject hands the fragment to a members injector built on
 * the presenter provider. Both builder inputs must be set before build, and initialize runs once,
 * from the constructor.
 */
package com.bravevel.driver.module.order.setting.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.order.setting.OrderSettingContract;
import com.bravevel.driver.module.order.setting.OrderSettingFragment;
import com.bravevel.driver.module.order.setting.OrderSettingFragment_MembersInjector;
import com.bravevel.driver.module.order.setting.OrderSettingPresenter;
import com.bravevel.driver.module.order.setting.OrderSettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderSettingComponent implements OrderSettingComponent {
  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderSettingContract.View> orderSettingContractViewProvider;

  private Provider<OrderSettingPresenter> orderSettingPresenterProvider;

  private MembersInjector<OrderSettingFragment> orderSettingFragmentMembersInjector;

  private DaggerOrderSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. The presenter factory receives the three provider fields as
   * they stand at that moment, and the fragment injector receives the presenter provider. Moving a
   * later step above an earlier one would pass null references in.
   */
  private void initialize(final Builder builder) {

    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          // The AppComponent is copied out of the builder when this provider is made. Each get
          // asks that AppComponent again and throws a NullPointerException if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method");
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

    // The view comes from the module given to the builder.
    this.orderSettingContractViewProvider =
        OrderSettingModule_ProvideOrderSettingContractViewFactory.create(builder.module);

    this.orderSettingPresenterProvider =
        OrderSettingPresenter_Factory.create(
            MembersInjectors.<OrderSettingPresenter>noOp(),
            dutyRepositoryProvider,
            userRepositoryProvider,
            orderSettingContractViewProvider);

    this.orderSettingFragmentMembersInjector =
        OrderSettingFragment_MembersInjector.create(orderSettingPresenterProvider);
  }

  @Override
  public void inject(OrderSettingFragment fragment) {
    // Delegates to the injector set up in initialize, which was given only the presenter provider.
    orderSettingFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderSettingModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or AppComponent fails here with an IllegalStateException naming its class,
     * rather than later inside a provider.
     */
    public OrderSettingComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderSettingComponent(this);
    }

    public Builder setModule(OrderSettingModule module) {
      // Setters reject null at once and return this so calls chain, for example
      // builder().setModule(m).setAppComponent(c).build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
