/*
 * Wires the cash-out screen's objects together. The Builder collects a CashPoolModule and an
 * AppComponent, and build refuses to continue if either one is missing. initialize then chains the
 * providers: the view comes from the module, the repository from the AppComponent, the presenter
 * from CashPoolPresenter_Factory using those two, and the fragment injector from the presenter
 * provider. inject fills the fields of a CashPoolFragment through that chain.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCashPoolComponent implements CashPoolComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CashPoolContract.View> viewProvider;

  private Provider<CashPoolPresenter> presenterProvider;

  private MembersInjector<CashPoolFragment> fragmentMembersInjector;

  private DaggerCashPoolComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view and repository providers must be assigned before presenterProvider, because
    // CashPoolPresenter_Factory.create captures both references and asserts they are not null.
    this.viewProvider =
        CashPoolModule_ProvidCashPoolContractViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The AppComponent is captured once, but it is asked for the repository on every get; a
          // null result throws a NullPointerException with the given message.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        CashPoolPresenter_Factory.create(
            MembersInjectors.<CashPoolPresenter>noOp(),
            viewProvider,
            userRepositoryProvider);

    // Each inject call asks presenterProvider for a presenter, and the factory builds a new one
    // each time, so every injected fragment gets its own presenter.
    this.fragmentMembersInjector = CashPoolFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CashPoolFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CashPoolModule module;

    private AppComponent appComponent;

    private Builder() {}

    public CashPoolComponent build() {
      if (module == null) {
        throw new IllegalStateException(CashPoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCashPoolComponent(this);
    }

    public Builder setModule(CashPoolModule module) {
      // Null is rejected here, at the moment it is set, so build only has to check for values that
      // were never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
