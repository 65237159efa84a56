/*
 * Wires OfflineDownloadFragment to its presenter. The builder collects the module that supplies
 * the view and the app component that supplies the offline repository. initialize chains these
 * into a provider for the presenter and then into the fragment's members injector. Both inputs
 * must be set before build, and inject can be called once the component exists.
 */
package com.bravevel.driver.module.offline.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.module.offline.OfflineDownloadContract;
import com.bravevel.driver.module.offline.OfflineDownloadFragment;
import com.bravevel.driver.module.offline.OfflineDownloadFragment_MembersInjector;
import com.bravevel.driver.module.offline.OfflineDownloadPresenter;
import com.bravevel.driver.module.offline.OfflineDownloadPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for OfflineDownloadFragment. The view comes from OfflineDownloadModule and the
 * offline repository from AppComponent.
 */
public final class DaggerOfflineDownloadComponent implements OfflineDownloadComponent {
  private Provider<OfflineDownloadContract.View> viewProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  /**
   * Unscoped, so every get constructs a new presenter and each inject call gives the fragment a
   * fresh one.
   */
  private Provider<OfflineDownloadPresenter> presenterProvider;

  private MembersInjector<OfflineDownloadFragment> fragmentMembersInjector;

  private DaggerOfflineDownloadComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each create call captures the providers
   * assigned before it.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = OfflineDownloadModule_ProvideViewFactory.create(builder.module);
    // Reads the repository from the app component on every get and rejects a null return, so a
    // missing repository fails at injection time.
    this.offlineRepositoryProvider = new Factory<OfflineRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OfflineRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getOfflineRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider = OfflineDownloadPresenter_Factory.create(
        MembersInjectors.<OfflineDownloadPresenter>noOp(), viewProvider, offlineRepositoryProvider);
    this.fragmentMembersInjector = OfflineDownloadFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OfflineDownloadFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OfflineDownloadModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public OfflineDownloadComponent build() {
      // Both inputs are required, so build fails fast instead of producing a component whose
      // providers would fail later.
      if (module == null) {
        throw new IllegalStateException(OfflineDownloadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfflineDownloadComponent(this);
    }

    public Builder setModule(OfflineDownloadModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
