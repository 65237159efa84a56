/*
 * Builds all providers once, in initialize, in dependency order: first the view, then adapters
 * over AppComponent's repository getters, then the presenter factory that needs all three, and
 * last the fragment injector that needs the presenter. inject only runs that injector, which asks
 * the presenter provider for an instance during the call.
 */
package com.bravevel.driver.module.amap;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for ANavigateFragment. It takes the two repositories from AppComponent and the view
 * from ANavigateModule, builds ANavigatePresenter, and injects it into the fragment.
 */
public final class DaggerANavigateComponent implements ANavigateComponent {
  private Provider<ANavigateContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private Provider<ANavigatePresenter> aNavigatePresenterProvider;

  private MembersInjector<ANavigateFragment> aNavigateFragmentMembersInjector;

  private DaggerANavigateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.viewProvider = ANavigateModule_ProvideViewFactory.create(builder.module);
    // The repository is fetched from AppComponent on each get, not at build time; a null return
    // from AppComponent throws a NullPointerException at that point.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyzeRepositoryProvider = new Factory<AnalyzeRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AnalyzeRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getAnalyzeRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The noOp members injector means the presenter gets only its constructor arguments and no
    // field injection.
    this.aNavigatePresenterProvider = ANavigatePresenter_Factory.create(
        MembersInjectors.<ANavigatePresenter>noOp(),
        viewProvider,
        userRepositoryProvider,
        analyzeRepositoryProvider);
    this.aNavigateFragmentMembersInjector =
        ANavigateFragment_MembersInjector.create(aNavigatePresenterProvider);
  }

  @Override
  public void inject(ANavigateFragment fragment) {
    aNavigateFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ANavigateModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the app component must be set before build; a missing one throws
     * IllegalStateException naming its class.
     */
    public ANavigateComponent build() {
      if (module == null) {
        throw new IllegalStateException(ANavigateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerANavigateComponent(this);
    }

    public Builder module(ANavigateModule module) {
      // A null argument is rejected here, at the setter, instead of later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
