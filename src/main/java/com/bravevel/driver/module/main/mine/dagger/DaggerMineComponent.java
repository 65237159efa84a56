/*
 * Wires the Mine screen. A view provider from MineModule and a UserRepository provider read from
 * AppComponent feed a MinePresenter factory, and its provider in turn feeds the MineFragment
 * injector. initialize creates them in that order because each later provider captures the earlier
 * ones, and no provider here is wrapped in a cache.
 */
package com.bravevel.driver.module.main.mine.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.MineContract;
import com.bravevel.driver.module.main.mine.MineFragment;
import com.bravevel.driver.module.main.mine.MineFragment_MembersInjector;
import com.bravevel.driver.module.main.mine.MinePresenter;
import com.bravevel.driver.module.main.mine.MinePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
  private Provider<MineContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private DaggerMineComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.viewProvider = MineModule_ProvideMineContractViewFactory.create(builder.mineModule);

    // Reads the repository from AppComponent on every get(); a null return throws
    // NullPointerException.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Passes a no-op members injector, so only what the factory hands the constructor reaches the
    // presenter.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(), viewProvider, userRepositoryProvider);

    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);
  }

  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {}

    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    /**
     * This AppComponent setter is named component, unlike the home builder's appComponent. It and
     * mineModule must both be set, or build throws IllegalStateException.
     */
    public Builder component(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
