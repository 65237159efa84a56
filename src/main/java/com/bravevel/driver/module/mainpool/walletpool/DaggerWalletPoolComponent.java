/*
 * Builds the dependency graph for the wallet screen and uses it to put a presenter into
 * WalletPoolActivity. The Builder must be given both a WalletPoolModule and an AppComponent before
 * build(). initialize then chains providers: the view comes from the module, and the two
 * repositories are fetched from AppComponent on every get(). Those three feed the presenter
 * factory, which in turn feeds the activity's members injector. No provider here caches its value,
 * so each inject call builds a new presenter.
 */
package com.bravevel.driver.module.mainpool.walletpool;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWalletPoolComponent implements WalletPoolComponent{

  private Provider<WalletPoolContract.View> walletPoolView;
  private Provider<UserRepository> userRepository;
  private Provider<DutyRepository> dutyRepository;
  private Provider<WalletPoolPresenter> presenter;
  private MembersInjector<WalletPoolActivity> activityInjector;

  private DaggerWalletPoolComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.walletPoolView = WalletPoolModule_ProvidWalletPoolContractViewFactory.create(builder.module);
    // Each get() asks the AppComponent again instead of keeping one instance, and a null return
    // fails at once with a NullPointerException from checkNotNull.
    this.userRepository = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dutyRepository = new Factory<DutyRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DutyRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getDutyRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The no-op members injector means the presenter receives only its constructor arguments. The
    // order of assignments in this method matters because every provider passed in here must
    // already be set.
    this.presenter = WalletPoolPresenter_Factory.create(MembersInjectors.noOp(), walletPoolView, userRepository, dutyRepository);
    this.activityInjector = WalletPoolActivity_MembersInjector.create(presenter);
  }

  @Override
  public void inject(WalletPoolActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WalletPoolModule module;
    private AppComponent appComponent;

    private Builder() {}

    public WalletPoolComponent build() {
      // Both checks run at build time, so a missing dependency fails here with
      // IllegalStateException instead of later during injection.
      if (module == null) {
        throw new IllegalStateException(WalletPoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletPoolComponent(this);
    }

    public Builder setModule(WalletPoolModule module) {
      // Null is rejected when it is set, instead of leaving the field empty for build() to report.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
