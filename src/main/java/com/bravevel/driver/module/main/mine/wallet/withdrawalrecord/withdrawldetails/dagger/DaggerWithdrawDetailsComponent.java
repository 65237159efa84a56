/*
 * Wires the withdrawal-details screen. build() checks that a WithdrawDetailsModule and an
 * AppComponent were both supplied. initialize() then chains providers so the presenter is created
 * from the user repository taken from AppComponent and the view held by the module. inject() hands
 * that presenter to a WithdrawDetailsActivity. The Builder setters may be called in any order but
 * must all come before build(). The component keeps no state other than the provider chain built
 * once in the constructor.
 */
package com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;
import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsPresenter;
import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawDetailsComponent implements WithdrawDetailsComponent {
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<WithdrawDetailsContract.View> provideWithdrawDetailsContractViewProvider;
  private Provider<WithdrawDetailsPresenter> withdrawDetailsPresenterProvider;
  private MembersInjector<WithdrawDetailsActivity> withdrawDetailsActivityMembersInjector;
  /**
   * The assert only fires when the JVM runs with assertions enabled; the constructor is private
   * and reached only from build(), which has already rejected missing parts.
   */
  private DaggerWithdrawDetailsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() asks AppComponent again for the repository and throws NullPointerException with
    // this message if it returns null. appComponent is captured from the builder at the moment
    // initialize runs.
    this.userRepositoryProvider = new Factory<UserRepository>(){
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideWithdrawDetailsContractViewProvider =
        WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory.create(
            builder.withdrawDetailsModule);
    // Order matters: the presenter factory receives the two provider fields as they stand, so they
    // must be assigned above it, and the members injector below needs this one. Reordering these
    // steps would pass null.
    this.withdrawDetailsPresenterProvider =
        WithdrawDetailsPresenter_Factory.create(
            MembersInjectors.noOp(),
            userRepositoryProvider,
            provideWithdrawDetailsContractViewProvider);
    this.withdrawDetailsActivityMembersInjector =
        WithdrawDetailsActivity_MembersInjector.create(withdrawDetailsPresenterProvider);
  }
  
  /**
   * Fills the activity's injected fields by delegating to the members injector built in
   * initialize.
   */
  @Override
  public void inject(WithdrawDetailsActivity activity) {
    withdrawDetailsActivityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private WithdrawDetailsModule withdrawDetailsModule;
    private AppComponent appComponent;
    private Builder() {
    }  
    
    /**
     * Both parts are required: a missing one fails here with IllegalStateException naming its
     * class, while passing null to a setter fails earlier with NullPointerException.
     */
    public WithdrawDetailsComponent build() {
      if (withdrawDetailsModule == null) {
        throw new IllegalStateException(
            WithdrawDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawDetailsComponent(this);
    }
    
    public Builder withdrawDetailsModule(WithdrawDetailsModule withdrawDetailsModule) {
      this.withdrawDetailsModule = Preconditions.checkNotNull(withdrawDetailsModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
