/*
 * Assembles the invite code screen's objects. The Builder takes an InviteCodeModule and an
 * AppComponent, initialize() chains them into providers, and inject() hands a new
 * InviteCodePresenter to an InviteCodeFragment. The presenter's view comes from the module's
 * provideView(), and its UserRepository comes from AppComponent.getUserRepository() on each
 * request. InviteCodeFragment.onAttach is the caller shown, and it builds a new component on every
 * attach.
 */
package com.bravevel.driver.module.main.mine.invite.invitecode;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInviteCodeComponent implements InviteCodeComponent {
  private MembersInjector<InviteCodeFragment> fragmentMembersInjector;

  private Provider<InviteCodeContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<InviteCodePresenter> presenterProvider;

  private DaggerInviteCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider objects it is given, so the assignments run in dependency
   * order: view and repository first, then the presenter, then the fragment injector.
   */
  private void initialize(final Builder builder) {

    this.viewProvider =
        InviteCodeModule_ProvideInviteCodeContractViewFactory.create(builder.inviteCodeModule);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The AppComponent is captured once from the builder, while the repository itself is
          // requested again on every get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // Turns a null repository into a NullPointerException that carries this message.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // MembersInjectors.noOp() means no field injection follows the presenter's constructor.
    this.presenterProvider =
        InviteCodePresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.fragmentMembersInjector =
        InviteCodeFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(InviteCodeFragment fragment) {
    // The members injector throws NullPointerException for a null fragment; otherwise it sets
    // fragment.presenter to a newly built presenter.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InviteCodeModule inviteCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    public InviteCodeComponent build() {
      // build() fails with IllegalStateException if either setter was skipped, and the message
      // names the missing class.
      if (inviteCodeModule == null) {
        throw new IllegalStateException(InviteCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteCodeComponent(this);
    }

    public Builder inviteCodeModule(InviteCodeModule inviteCodeModule) {
      this.inviteCodeModule = Preconditions.checkNotNull(inviteCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
