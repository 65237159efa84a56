/*
 * Wires the NewPwdActivity graph. initialize builds the providers in dependency order: the view
 * from NewPwdModule, the repository fetched from AppComponent on each get, and the presenter
 * factory that takes both. It ends with the members injector that puts the presenter into the
 * activity. Instances come only from Builder.build, which checks that both dependencies were
 * supplied.
 */
package com.bravevel.driver.module.account.newpwd.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.account.newpwd.NewPwdActivity;
import com.bravevel.driver.module.account.newpwd.NewPwdActivity_MembersInjector;
import com.bravevel.driver.module.account.newpwd.NewPwdContract;
import com.bravevel.driver.module.account.newpwd.NewPwdPresenter;
import com.bravevel.driver.module.account.newpwd.NewPwdPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewPwdComponent implements NewPwdComponent {

  private Provider<NewPwdContract.View> viewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<NewPwdPresenter> presenterProvider;
  private MembersInjector<NewPwdActivity> membersInjector;

  /**
   * Private, so build is the only path and both dependencies are always present.
   */
  private DaggerNewPwdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and repository providers must exist before the presenter factory captures them, and
   * the presenter factory before the members injector.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = NewPwdModule_ProvideViewFactory.create(builder.newPwdModule);

    // AppComponent is asked on every get; a null repository throws at once with a message naming
    // the component method.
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

    // The arguments follow the NewPwdPresenter constructor order, view first and repository
    // second.
    this.presenterProvider =
        NewPwdPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    // The injector fills the activity's presenter through presenterProvider.
    this.membersInjector = NewPwdActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NewPwdActivity activity) {
    // Each injection builds a new presenter through the factory.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewPwdModule newPwdModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing class if either dependency was never
     * set.
     */
    public NewPwdComponent build() {
      if (newPwdModule == null) {
        throw new IllegalStateException(NewPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPwdComponent(this);
    }

    public Builder newPwdModule(NewPwdModule newPwdModule) {
      // Null is rejected immediately rather than at build time.
      this.newPwdModule = Preconditions.checkNotNull(newPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
