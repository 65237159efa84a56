/*
 * Assembles the objects that give a MinePoolFragment its presenter. A Builder collects a
 * MinePoolModule and an AppComponent, build checks that both are present, and the private
 * constructor wires the providers once in initialize. The view provider reads from the module and
 * the user repository provider reads from the AppComponent. Both feed the presenter factory, which
 * in turn backs the fragment's members injector. inject only delegates to that injector, so every
 * provider must already be set, which the constructor guarantees before any caller can reach
 * inject.
 */
package com.bravevel.driver.module.mainpool.minepool;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMinePoolComponent implements MinePoolComponent {
  private Provider<MinePoolContract.View> providMinePoolContractViewProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<com.bravevel.driver.module.mainpool.minepool.MinePoolPresenter>
      minePoolPresenterProvider;

  private MembersInjector<MinePoolFragment> minePoolFragmentMembersInjector;

  private DaggerMinePoolComponent(Builder builder) {
    // The assert runs only when the JVM has assertions enabled; build() always passes itself, so
    // it never hands in null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providMinePoolContractViewProvider =
        MinePoolModule_ProvidMinePoolContractViewFactory.create(builder.minePoolModule);

    this.getUserRepositoryProvider =
        new Factory<UserRepository>() {
          // Copies the builder's AppComponent at wiring time, so a later setAppComponent call on
          // the same Builder does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // Calls getUserRepository on every get and throws NullPointerException with this
            // message if that returns null.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.minePoolPresenterProvider =
        MinePoolPresenter_Factory.create(
            MembersInjectors.noOp(),
            providMinePoolContractViewProvider,
            getUserRepositoryProvider);

    this.minePoolFragmentMembersInjector =
        MinePoolFragment_MembersInjector.create(minePoolPresenterProvider);
  }

  @Override
  public void inject(MinePoolFragment minePoolFragment) {
    minePoolFragmentMembersInjector.injectMembers(minePoolFragment);
  }

  public static final class Builder {
    private MinePoolModule minePoolModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MinePoolComponent build() {
      if (minePoolModule == null) {
        throw new IllegalStateException(MinePoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMinePoolComponent(this);
    }

    public Builder setModule(MinePoolModule minePoolModule) {
      this.minePoolModule = Preconditions.checkNotNull(minePoolModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
