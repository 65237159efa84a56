/*
 * Dagger component that wires the bank card screen. The view comes from BankCardPoolModule, the
 * user repository from AppComponent, the presenter from a factory over both, and the fragment
 * injector from that presenter provider. Builder.build requires the module and the app component
 * to be set first, and inject then fills the fragment's presenter field.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBankCardPoolComponent implements BankCardPoolComponent{
  private Provider<BankCardPoolContract.View> viewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<BankCardPoolPresenter> presenterProvider;
  private MembersInjector<BankCardPoolFragment> membersInjector;

  private DaggerBankCardPoolComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers are built in dependency order, since each later one is created from the earlier
   * ones.
   */
  private void initialize(final Builder builder) {  

    this.viewProvider =
        BankCardPoolModule_ProvidBankCardPoolContactViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The app component is captured when the component is built, and getUserRepository is
          // called again on every get.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {  
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // No scoping wraps this factory, so each inject call creates a separate presenter instance.
    this.presenterProvider =
        BankCardPoolPresenter_Factory.create(
            MembersInjectors.<BankCardPoolPresenter>noOp(), viewProvider, userRepositoryProvider);

    this.membersInjector = BankCardPoolFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BankCardPoolFragment fragment) {  
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BankCardPoolModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    public BankCardPoolComponent build() {  
      // Both dependencies must be set before build; calling build without setModule or
      // setAppComponent throws IllegalStateException naming the missing type.
      if (module == null) {
        throw new IllegalStateException(BankCardPoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankCardPoolComponent(this);
    }

    public Builder setModule(BankCardPoolModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
