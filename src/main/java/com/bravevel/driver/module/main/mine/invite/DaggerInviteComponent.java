/*
 * Assembles the invite screen's dependencies. The Builder demands an InviteModule and an
 * AppComponent. initialize turns them into provider chains for the view, the user repository and
 * the presenter. inject then gives the fragment its presenter. presenterProvider keeps no
 * instance, so each inject call builds a new InvitePresenter.
 */
package com.bravevel.driver.module.main.mine.invite;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInviteComponent implements InviteComponent {
  private Provider<InviteContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<InvitePresenter> presenterProvider;

  private MembersInjector<InviteFragment> fragmentMembersInjector;

  private DaggerInviteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory captures viewProvider and userRepositoryProvider, and the
   * fragment injector captures presenterProvider, so creating them later would hand the factories
   * null.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = InviteModule_ProvideInviteContractViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // Asks the AppComponent again on every get and rejects a null repository with a
            // NullPointerException.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        InvitePresenter_Factory.create(
            MembersInjectors.<InvitePresenter>noOp(), viewProvider, userRepositoryProvider);

    this.fragmentMembersInjector = InviteFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(InviteFragment inviteFragment) {
    fragmentMembersInjector.injectMembers(inviteFragment);
  }

  public static final class Builder {
    private InviteModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called first; a missing one is reported by its class name as an
     * IllegalStateException.
     */
    public InviteComponent build() {
      if (module == null) {
        throw new IllegalStateException(InviteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteComponent(this);
    }

    public Builder module(InviteModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
