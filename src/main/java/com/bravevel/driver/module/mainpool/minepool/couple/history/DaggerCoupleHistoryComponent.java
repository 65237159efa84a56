/*
 * Wires the couple history screen for Dagger. The Builder collects a CoupleHistoryModule and an
 * AppComponent, and build refuses to continue if either is missing. initialize chains the
 * providers in order: view, then repository, then the presenter factory, then the activity members
 * injector. inject hands an activity to that injector.
 */
package com.bravevel.driver.module.mainpool.minepool.couple.history;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoupleHistoryComponent implements CoupleHistoryComponent {
  private Provider<CoupleHistoryContract.View> coupleHistoryContractViewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<CoupleHistoryPresenter> coupleHistoryPresenterProvider;
  private MembersInjector<CoupleHistoryActivity> coupleHistoryActivityMembersInjector;

  private DaggerCoupleHistoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters, because each provider is passed into the next one created.
   */
  private void initialize(final Builder builder) {
    this.coupleHistoryContractViewProvider =
        CoupleHistoryModule_ProvidCoupleHistoryContractViewFactory.create(
            builder.coupleHistoryModule);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Copied from the builder at initialize time, so a later change to the builder does not
          // reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // Fetched from the app component on every get. If it returns null,
            // Preconditions.checkNotNull throws a NullPointerException with this message.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means get does no work beyond the constructor call.
    this.coupleHistoryPresenterProvider =
        CoupleHistoryPresenter_Factory.create(
            MembersInjectors.noOp(),
            coupleHistoryContractViewProvider,
            userRepositoryProvider);

    this.coupleHistoryActivityMembersInjector =
        CoupleHistoryActivity_MembersInjector.create(coupleHistoryPresenterProvider);
  }

  @Override
  public void inject(CoupleHistoryActivity couplehHistoryActivity) {
    coupleHistoryActivityMembersInjector.injectMembers(couplehHistoryActivity);
  }

  public static final class Builder {
    private CoupleHistoryModule coupleHistoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class. The setters already reject null
     * arguments with checkNotNull.
     */
    public CoupleHistoryComponent build() {
      if (coupleHistoryModule == null) {
        throw new IllegalStateException(CoupleHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoupleHistoryComponent(this);
    }

    public Builder coupleHistoryModule(CoupleHistoryModule coupleHistoryModule) {
      this.coupleHistoryModule = Preconditions.checkNotNull(coupleHistoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
