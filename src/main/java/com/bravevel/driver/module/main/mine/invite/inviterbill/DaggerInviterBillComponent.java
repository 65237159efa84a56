/*
 * Wires the dependency graph for the invite-bill screen. The Builder collects an InviterBillModule
 * and an AppComponent, and build() checks that both were set. initialize() chains providers so
 * that the view from the module and the UserRepository from the app component feed the presenter
 * factory, which in turn backs the fragment's members injector. Calling inject() on a fragment
 * asks that chain for a presenter and assigns it to the fragment's field.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInviterBillComponent implements InviterBillComponent {
  private Provider<InviterBillContract.View> contractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<InviterBillPresenter> presenterProvider;

  private MembersInjector<InviterBillFragment> inviterBillFragmentMembersInjector;

  private DaggerInviterBillComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.contractViewProvider = InviterBillModule_ProvideInviterBillContractViewFactory.create(builder.module);

    // Adapts the parent AppComponent into a Provider. Each get() asks the app component again and
    // fails fast with a NullPointerException if it returns null.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The no-op members injector means the presenter gets no field injection after it is
    // constructed; only the view and repository constructor arguments are supplied.
    this.presenterProvider = InviterBillPresenter_Factory.create(
        MembersInjectors.<InviterBillPresenter>noOp(),
        contractViewProvider,
        userRepositoryProvider);

    this.inviterBillFragmentMembersInjector =
        InviterBillFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(InviterBillFragment fragment) {
    inviterBillFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InviterBillModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. A missing one fails here with an IllegalStateException naming its
     * class, rather than later inside a provider.
     */
    public InviterBillComponent build() {
      if (module == null) {
        throw new IllegalStateException(InviterBillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviterBillComponent(this);
    }

    public Builder setModule(InviterBillModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
