/*
 * Wires CodeActivity's dependencies. The builder collects a CodeModule and an AppComponent, and
 * build refuses to continue unless both are set. initialize then chains the providers: the view
 * and the user repository feed CodePresenter_Factory, and that presenter provider feeds the
 * members injector that inject applies to the activity.
 */
package com.bravevel.driver.module.account.code.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.account.code.CodeActivity;
import com.bravevel.driver.module.account.code.CodeActivity_MembersInjector;
import com.bravevel.driver.module.account.code.CodeContract;
import com.bravevel.driver.module.account.code.CodePresenter;
import com.bravevel.driver.module.account.code.CodePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCodeComponent implements CodeComponent {

  private Provider<CodeContract.View> viewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<CodePresenter> presenterProvider;
  private MembersInjector<CodeActivity> membersInjector;

  private DaggerCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module is already non-null here, because build checks it before the constructor runs.
    this.viewProvider = CodeModule_ProvideViewFactory.create(builder.codeModule);

    // The repository is fetched from the parent component on every get, and a null return throws
    // at that point rather than reaching the presenter.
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

    // The view and repository providers must exist before this line, because the presenter factory
    // takes them as inputs; the no-op members injector adds nothing to the presenter's fields.
    this.presenterProvider =
        CodePresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    // The activity injector draws its presenter from the provider built just above.
    this.membersInjector = CodeActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CodeActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CodeModule codeModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; for example, calling build after only setCodeModule throws
     * IllegalStateException naming AppComponent.
     */
    public CodeComponent build() {
      if (codeModule == null) {
        throw new IllegalStateException(CodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCodeComponent(this);
    }

    /**
     * Setters reject null at once, so the error points at the faulty setter call rather than at
     * build.
     */
    public Builder setCodeModule(CodeModule codeModule) {
      this.codeModule = Preconditions.checkNotNull(codeModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
