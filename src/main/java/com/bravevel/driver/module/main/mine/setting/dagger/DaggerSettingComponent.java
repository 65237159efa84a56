/*
 * Wires the settings screen's object graph. The builder collects a SettingModule and an
 * AppComponent. initialize() turns them into providers for the view and the three repositories,
 * feeds those to the presenter factory, and hands the presenter provider to the SettingActivity
 * injector. inject() then fills a SettingActivity through that chain. Nothing is cached here, so
 * each request asks the AppComponent for the repositories again.
 */
package com.bravevel.driver.module.main.mine.setting.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.setting.SettingActivity;
import com.bravevel.driver.module.main.mine.setting.SettingActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.setting.SettingContract;
import com.bravevel.driver.module.main.mine.setting.SettingPresenter;
import com.bravevel.driver.module.main.mine.setting.SettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<SettingContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<SettingPresenter> presenterProvider;

  private MembersInjector<SettingActivity> activityMembersInjector;

  /**
   * This is reached only through Builder.build(), which has already checked both inputs.
   */
  private DaggerSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because the factories store the provider references they are given. For example,
   * creating presenterProvider before userRepositoryProvider would capture a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider =
        SettingModule_ProvideSettingContractViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The AppComponent is captured when the provider is created, so later changes to the
          // builder do not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return createUserRepository();
          }

          public UserRepository createUserRepository() {
            // A null from the AppComponent getter becomes a NullPointerException with this message
            // instead of being passed on to the presenter.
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
            return createOrderRepository();
          }

          public OrderRepository createOrderRepository() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return createDutyRepository();
          }

          public DutyRepository createDutyRepository() {
            return Preconditions.checkNotNull(
                appComponent.getDutyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.<SettingPresenter>noOp(),
            viewProvider,
            userRepositoryProvider,
            orderRepositoryProvider,
            dutyRepositoryProvider);

    this.activityMembersInjector = SettingActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SettingActivity activity) {
    // Delegates to the activity injector built in initialize(), which was given presenterProvider.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are mandatory. A missing one fails here with an IllegalStateException naming its
     * class, rather than later during injection.
     */
    public SettingComponent build() {
      if (module == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule module) {
      // Null is rejected at once with a NullPointerException, so build() sees null only when a
      // setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
