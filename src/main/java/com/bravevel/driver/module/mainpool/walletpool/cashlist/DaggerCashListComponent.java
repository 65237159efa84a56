/*
 * Wires up the cash-list screen's dependencies. The builder collects a CashListModule and an
 * AppComponent, and build() refuses to continue if either is missing. initialize() then chains the
 * providers: the view comes from the module, the user repository comes from the app component, and
 * both feed the presenter factory. inject() hands a fragment to a members injector created from
 * that presenter provider.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCashListComponent implements CashListComponent {
  private Provider<CashListContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CashListPresenter> presenterProvider;

  private MembersInjector<CashListFragment> fragmentMembersInjector;

  private DaggerCashListComponent(Builder builder) {
    // The assert only runs when assertions are enabled. build() already passes its own non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.viewProvider = CashListModule_ProvidCashListContractViewFactory.create(builder.module);

    // The repository is fetched from the app component each time get() runs. A null return fails
    // at once with a NullPointerException carrying this message, so it never reaches the
    // presenter.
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

    // The no-op members injector means no fields are injected into the presenter after
    // construction. It receives only the view and repository providers.
    this.presenterProvider =
        CashListPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.fragmentMembersInjector =
        CashListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CashListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CashListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called before build(). A missing one raises IllegalStateException
     * naming the unset type, and each setter already rejects null when called.
     */
    public CashListComponent build() {
      if (module == null) {
        throw new IllegalStateException(CashListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCashListComponent(this);
    }

    public Builder setModule(CashListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
