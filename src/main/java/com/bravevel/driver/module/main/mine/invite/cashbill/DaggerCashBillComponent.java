/*
 * Wires the cash bill screen. The Builder collects a CashBillModule and an AppComponent, the
 * constructor turns them into a chain of providers, and inject() uses that chain to set the
 * presenter on a CashBillFragment. The view comes from the module, and the UserRepository is
 * fetched from the AppComponent on demand; both feed CashBillPresenter_Factory, whose output the
 * fragment injector stores. build() must be called after both setters, and the component itself
 * holds no presenter instance.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCashBillComponent implements CashBillComponent {
  private MembersInjector<CashBillFragment> fragmentMembersInjector;

  private Provider<CashBillContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CashBillPresenter> presenterProvider;

  private DaggerCashBillComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is passed by reference into the next factory, so viewProvider and
   * userRepositoryProvider must be assigned before presenterProvider, and presenterProvider before
   * the fragment injector, or a null would be captured.
   */
  private void initialize(final Builder builder) {

    this.viewProvider =
        CashBillModule_ProvideCashBillContractViewFactory.create(builder.cashBillModule);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The AppComponent is read once, when this factory is created; later changes to the
          // builder do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null repository from the AppComponent becomes a NullPointerException with this
            // message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        CashBillPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.fragmentMembersInjector =
        CashBillFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CashBillFragment fragment) {
    // Each call builds a fresh presenter through presenterProvider, so injecting the same fragment
    // twice replaces its presenter.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CashBillModule cashBillModule;

    private AppComponent appComponent;

    private Builder() {}

    public CashBillComponent build() {
      // Both dependencies are checked here, and a missing one stops the build with an
      // IllegalStateException naming the missing type.
      if (cashBillModule == null) {
        throw new IllegalStateException(CashBillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCashBillComponent(this);
    }

    public Builder cashBillModule(CashBillModule cashBillModule) {
      // Passing null throws at once from checkNotNull, so build() only has to handle a setter that
      // was never called.
      this.cashBillModule = Preconditions.checkNotNull(cashBillModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
