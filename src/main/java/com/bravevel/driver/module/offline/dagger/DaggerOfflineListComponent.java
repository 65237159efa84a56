/*
 * Builds the object graph for OfflineListFragment. The builder takes the module that supplies the
 * view and the app component. initialize wraps the app component's repository, map manager and
 * user repository getters as providers, feeds them and the view into the presenter factory, and
 * hands that factory to the fragment's members injector. inject then sets the presenter on a
 * fragment.
 */
package com.bravevel.driver.module.offline.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.offline.OfflineListContract;
import com.bravevel.driver.module.offline.OfflineListFragment;
import com.bravevel.driver.module.offline.OfflineListFragment_MembersInjector;
import com.bravevel.driver.module.offline.OfflineListPresenter;
import com.bravevel.driver.module.offline.OfflineListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for OfflineListFragment. The view comes from OfflineListModule; the offline
 * repository, map manager and user repository from AppComponent.
 */
public final class DaggerOfflineListComponent implements OfflineListComponent {
  private Provider<OfflineListContract.View> viewProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Unscoped, so each get yields a new presenter built from fresh provider calls.
   */
  private Provider<OfflineListPresenter> presenterProvider;

  private MembersInjector<OfflineListFragment> fragmentMembersInjector;

  private DaggerOfflineListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every provider passed to a create call must already be assigned, or a null
   * would be captured.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = OfflineListModule_ProvideViewFactory.create(builder.offlineListModule);
    // The three anonymous factories each keep the app component and call it on every get. A null
    // return throws with the given message instead of being injected.
    this.offlineRepositoryProvider = new Factory<OfflineRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OfflineRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getOfflineRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.aMapManagerProvider = new Factory<AMapManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AMapManager get() {
        return Preconditions.checkNotNull(
            appComponent.getAMapManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // A no-op members injector is passed because the presenter needs no field injection.
    this.presenterProvider = OfflineListPresenter_Factory.create(
        MembersInjectors.<OfflineListPresenter>noOp(),
        viewProvider,
        offlineRepositoryProvider,
        aMapManagerProvider,
        userRepositoryProvider);
    this.fragmentMembersInjector = OfflineListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OfflineListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OfflineListModule offlineListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public OfflineListComponent build() {
      // Both the module and the app component must be set through the builder methods; if either
      // is missing, build throws an IllegalStateException naming its class.
      if (offlineListModule == null) {
        throw new IllegalStateException(OfflineListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfflineListComponent(this);
    }

    /**
     * Null is rejected here immediately, not at build time.
     */
    public Builder offlineListModule(OfflineListModule offlineListModule) {
      this.offlineListModule = Preconditions.checkNotNull(offlineListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
