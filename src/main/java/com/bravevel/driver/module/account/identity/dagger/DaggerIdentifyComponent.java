/*
 * Wires the IdentityActivity graph. initialize builds the providers once, in dependency order: the
 * repository taken from AppComponent, the view taken from IdentifyModule, and the presenter
 * factory fed by both. It then builds the members injector that puts the presenter into the
 * activity. An instance exists only after Builder.build has checked that both dependencies are
 * present.
 */
package com.bravevel.driver.module.account.identity.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.account.identity.IdentifyContract;
import com.bravevel.driver.module.account.identity.IdentifyPresenter;
import com.bravevel.driver.module.account.identity.IdentifyPresenter_Factory;
import com.bravevel.driver.module.account.identity.IdentityActivity;
import com.bravevel.driver.module.account.identity.IdentityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIdentifyComponent implements IdentifyComponent {

  private Provider<UserRepository> userRepositoryProvider;
  private Provider<IdentifyContract.View> viewProvider;
  private Provider<IdentifyPresenter> presenterProvider;
  private MembersInjector<IdentityActivity> membersInjector;

  /**
   * Private, so Builder.build is the only way to create an instance and both dependencies are
   * always set.
   */
  private DaggerIdentifyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the repository and view providers must exist before the presenter factory that
   * captures them, and the presenter factory before the members injector.
   */
  private void initialize(final Builder builder) {

    // Goes back to AppComponent on every get rather than caching; a null repository throws at once
    // with a clear message.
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

    // The view comes from the module instance supplied to the builder.
    this.viewProvider = IdentifyModule_ProvideViewFactory.create(builder.identifyModule);

    // IdentifyPresenter takes the repository first and the view second.
    this.presenterProvider =
        IdentifyPresenter_Factory.create(
            MembersInjectors.noOp(), userRepositoryProvider, viewProvider);

    // The injector only fills the presenter field through presenterProvider.
    this.membersInjector = IdentityActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(IdentityActivity activity) {
    // Each call runs the injector, and through it the presenter factory, again.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IdentifyModule identifyModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one fails here with IllegalStateException naming
     * its class.
     */
    public IdentifyComponent build() {
      if (identifyModule == null) {
        throw new IllegalStateException(IdentifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdentifyComponent(this);
    }

    public Builder identifyModule(IdentifyModule identifyModule) {
      // A null argument is rejected at once instead of at build time.
      this.identifyModule = Preconditions.checkNotNull(identifyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
