/*
 * Builds the object graph that gives a LoginFragment its LoginPresenter. The Builder collects a
 * LoginModule and an AppComponent, and build() stops unless both are set. The constructor then
 * wires the providers once in initialize(): the view comes from the module, the three repositories
 * are fetched from the AppComponent on each get(), and all four feed the presenter factory. After
 * building, inject() hands the fragment to a members injector that draws its presenter from that
 * chain.
 */
package com.bravevel.driver.module.login.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.login.LoginContract;
import com.bravevel.driver.module.login.LoginFragment;
import com.bravevel.driver.module.login.LoginFragment_MembersInjector;
import com.bravevel.driver.module.login.LoginPresenter;
import com.bravevel.driver.module.login.LoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<UserRepository> userRepositoryProvider    ;

  private Provider<LoginContract.View> loginContractViewProvider ;

  private Provider<DispatchRepository> dispatchRepositoryProvider ;

  private Provider<DutyRepository> dutyRepositoryProvider ;

  private Provider<LoginPresenter> loginPresenterProvider ;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector ;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider references it is given at this moment,
   * so moving the presenter assignment above the repository assignments would pass it null
   * providers.
   */
  private void initialize(final Builder builder) {

    this.loginContractViewProvider =
        LoginModule_ProvideLoginContractViewFactory.create(builder.module);

    // Captures the AppComponent at wiring time and asks it for the repository on every get(). A
    // null result fails at once with a NullPointerException instead of reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>()
    {
      private final AppComponent component = builder.component;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            component.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dispatchRepositoryProvider =
        new Factory<DispatchRepository>()
        {
          private final AppComponent component = builder.component;

          @Override
          public DispatchRepository get() {
            return Preconditions.checkNotNull(
                component.getDispatchRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dutyRepositoryProvider =
        new Factory<DutyRepository>()
        {
          private final AppComponent component = builder.component;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                component.getDutyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };


    // MembersInjectors.noOp() means no field injection runs on the presenter after it is built.
    // Its dependencies arrive only through these four providers, passed in this order.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(),
            loginContractViewProvider,
            userRepositoryProvider,
            dispatchRepositoryProvider,
            dutyRepositoryProvider
        );

    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(loginPresenterProvider);
  }

  /**
   * Only works on an instance returned by build(), because the injector is created in
   * initialize(). The fragment's fields are set through that injector, which takes its presenter
   * from the presenter provider.
   */
  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LoginModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * Both setters must have been called. The module is checked first, so if neither was set the
     * exception names LoginModule.
     */
    public LoginComponent build() {
      if (module == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Rejects null immediately, so build() can only find a null module when this setter was never
     * called.
     */
    public Builder setModule(LoginModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
