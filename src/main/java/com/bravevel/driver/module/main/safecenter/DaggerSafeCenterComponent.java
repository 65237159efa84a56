/*
 * Wires the safety-center screen. build() requires a SafeCenterModule and an AppComponent.
 * initialize() links the module's view and AppComponent's user repository into the presenter
 * factory. inject() then sets the presenter on a SafeCenterFragment. SafeCenterPresenter_Factory
 * takes the view provider before the repository provider, the reverse of the order used in the
 * withdrawal-details wiring.
 */
package com.bravevel.driver.module.main.safecenter;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSafeCenterComponent implements SafeCenterComponent {
  private Provider<SafeCenterContract.View> provideSafeCenterContractViewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<SafeCenterPresenter> safeCenterPresenterProvider;
  private MembersInjector<SafeCenterFragment> safeCenterFragmentMembersInjector;
  private DaggerSafeCenterComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideSafeCenterContractViewProvider =
        SafeCenterModule_ProvideSafeCenterContractViewFactory.create(
            builder.safeCenterModule);
    // Looks the repository up on every get() and throws NullPointerException if AppComponent
    // returns null.
    this.userRepositoryProvider = new Factory<UserRepository>(){
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This step must come after both provider fields are assigned and before the fragment injector
    // is created, since each step captures the fields set above it.
    this.safeCenterPresenterProvider =
        SafeCenterPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideSafeCenterContractViewProvider,
            userRepositoryProvider);
    this.safeCenterFragmentMembersInjector =
        SafeCenterFragment_MembersInjector.create(safeCenterPresenterProvider);
  }
  
  @Override
  public void inject(SafeCenterFragment fragment) {
    safeCenterFragmentMembersInjector.injectMembers(fragment);
  }
  
  public static final class Builder {
    private SafeCenterModule safeCenterModule;
    private AppComponent appComponent;
    private Builder() {
    }  
    
    /**
     * Fails with IllegalStateException naming the first missing part; the module is checked before
     * AppComponent.
     */
    public SafeCenterComponent build() {
      if (safeCenterModule == null) {
        throw new IllegalStateException(SafeCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSafeCenterComponent(this);
    }
    
    public Builder safeCenterModule(SafeCenterModule safeCenterModule) {
      this.safeCenterModule = Preconditions.checkNotNull(safeCenterModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
