/*
 * Wires IdCardActivity's presenter. The builder needs an IdCardModule, which supplies the view,
 * and an AppComponent, which supplies the user repository. Both feed IdCardPresenter_Factory, and
 * the resulting presenter provider backs the members injector used by inject.
 */
package com.bravevel.driver.module.account.idcard;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIdCardComponent implements IdCardComponent {

  private Provider<IdCardContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<IdCardPresenter> presenterProvider;

  private MembersInjector<IdCardActivity> membersInjector;

  private DaggerIdCardComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module is non-null here, because build checks it before construction.
    this.viewProvider =
        IdCardModule_ProvideIdCardContractViewFactory.create(builder.idCardModule);

    // Asks the parent component for the repository on every get, and throws on a null result.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return provideUserRepository();
          }

          public UserRepository provideUserRepository() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on the two providers above, so they must be created first; the no-op injector leaves
    // the presenter's fields untouched.
    this.presenterProvider =
        IdCardPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    // Each inject call pulls a presenter from this provider into the activity.
    this.membersInjector = IdCardActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(IdCardActivity idCardActivity) {
    membersInjector.injectMembers(idCardActivity);
  }

  public static final class Builder {
    private IdCardModule idCardModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing either dependency throws IllegalStateException naming it; the module is checked
     * first.
     */
    public IdCardComponent build() {
      if (idCardModule == null) {
        throw new IllegalStateException(IdCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdCardComponent(this);
    }

    /**
     * Null is rejected at the setter, so the error points at the call that caused it.
     */
    public Builder setIdCardModule(IdCardModule idCardModule) {
      this.idCardModule = Preconditions.checkNotNull(idCardModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
