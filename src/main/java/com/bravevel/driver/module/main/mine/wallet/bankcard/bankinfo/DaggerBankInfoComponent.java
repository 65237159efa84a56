/*
 * Wires the bank info injection graph. The module's view feeds the presenter factory, and that
 * factory feeds the activity's members injector. Builder requires both a module and an
 * AppComponent before build(), though initialize reads only the module. inject() hands the
 * activity to the members injector, which sets its presenter field.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard.bankinfo;

import com.bravevel.driver.common.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBankInfoComponent implements BankInfoComponent {
  private Provider<BankInfoContract.View> viewProvider;

  private Provider<BankInfoPresenter> presenterProvider;

  private MembersInjector<BankInfoActivity> membersInjector;

  private DaggerBankInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order matters: each provider is built from the one created before it, so the view
    // provider must exist before the presenter factory.
    this.viewProvider = BankInfoModule_ProvideBankInfoContractViewFactory.create(builder.module);

    this.presenterProvider =
        BankInfoPresenter_Factory.create(MembersInjectors.<BankInfoPresenter>noOp(), viewProvider);

    this.membersInjector = BankInfoActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BankInfoActivity fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BankInfoModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public BankInfoComponent build() {
      // build() throws IllegalStateException when setModule or setAppComponent was never called.
      if (module == null) {
        throw new IllegalStateException(BankInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankInfoComponent(this);
    }

    public Builder setModule(BankInfoModule module) {
      // Both setters reject null at once, so the checks in build() only catch a setter that was
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
