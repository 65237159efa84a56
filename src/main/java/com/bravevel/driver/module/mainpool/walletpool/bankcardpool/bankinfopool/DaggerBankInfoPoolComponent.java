/*
 * Wires this screen's objects together. The Builder collects the module and the AppComponent, and
 * build() refuses to continue unless both are set. The constructor runs initialize, which chains
 * the view factory into the presenter factory and that into the activity injector. inject
 * delegates to the last of these. None of the providers cache, so each inject call builds a fresh
 * presenter.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool.bankinfopool;

import com.bravevel.driver.common.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBankInfoPoolComponent implements BankInfoPoolComponent {
  private Provider<BankInfoPoolContract.View> viewProvider;

  private Provider<BankInfoPoolPresenter> presenterProvider;

  private MembersInjector<BankInfoPoolActivity> activityMembersInjector;

  private DaggerBankInfoPoolComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order is required. Each create call takes the provider built on the line before it, so
   * reordering would hand it a still-null field.
   */
  private void initialize(final Builder builder) {  
    this.viewProvider =
        BankInfoPoolModule_ProvidBankInfoPoolContractViewFactory.create(builder.module);

    this.presenterProvider =
        BankInfoPoolPresenter_Factory.create(
            MembersInjectors.<BankInfoPoolPresenter>noOp(), viewProvider);

    this.activityMembersInjector =
        BankInfoPoolActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BankInfoPoolActivity activity) {  
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BankInfoPoolModule module;

    private AppComponent appComponent;

    private Builder() {  }
    
    /**
     * For example, calling build() without setModule throws IllegalStateException with
     * BankInfoPoolModule's canonical name followed by " must be set".
     */
    public BankInfoPoolComponent build() {  
      if (module == null) {
        throw new IllegalStateException(BankInfoPoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankInfoPoolComponent(this);
    }
    
    /**
     * Both setters reject null at once, so build() only finds null when a setter was never called.
     */
    public Builder setModule(BankInfoPoolModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    
    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
