/*
 * Implements BankCardComponent by chaining providers. The module supplies the view and
 * AppComponent supplies the UserRepository; both feed the presenter factory, and the fragment
 * injector takes presenters from that factory. A Builder must receive both the module and
 * AppComponent before build(). inject() then fills a fragment's presenter field.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBankCardComponent implements BankCardComponent {
  private Provider<BankCardContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<BankCardPresenter> presenterProvider;

  private MembersInjector<BankCardFragment> fragmentInjector;

  private DaggerBankCardComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Providers are built in dependency order; each later one captures the ones above, so
    // reordering would pass null into create().
    this.viewProvider = BankCardModule_ProvideBankCardContractViewFactory.create(builder.bankCardModule);

    this.userRepositoryProvider = new Factory<UserRepository>() {
      // Captured once at initialization; getUserRepository() is called again on every get(), and a
      // null result throws.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterProvider =
        BankCardPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.fragmentInjector = BankCardFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BankCardFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BankCardModule bankCardModule;

    private AppComponent appComponent;

    private Builder() {}

    public BankCardComponent build() {
      // Both dependencies are mandatory; a missing one stops build() with an IllegalStateException
      // naming the class.
      if (bankCardModule == null) {
        throw new IllegalStateException(BankCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankCardComponent(this);
    }

    public Builder bankCardModule(BankCardModule bankCardModule) {
      // Null is rejected immediately rather than at build().
      this.bankCardModule = Preconditions.checkNotNull(bankCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
