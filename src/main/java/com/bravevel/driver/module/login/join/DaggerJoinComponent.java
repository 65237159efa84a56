/*
 * Wires a JoinFragment to a JoinPresenter built from the view held by JoinModule and the
 * UserRepository from an AppComponent. The Builder requires both inputs before build() creates the
 * component. initialize() assigns the view and repository providers before handing them to the
 * presenter factory. inject() passes the fragment to the members injector created from that
 * presenter provider.
 */
package com.bravevel.driver.module.login.join;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerJoinComponent implements JoinComponent {
  private Provider<UserRepository> userRepositoryProvider    ;

  private  Provider<JoinContract.View> joinContractViewProvider ;

  private  Provider<JoinPresenter> joinPresenterProvider ;

  private MembersInjector<JoinFragment> joinFragmentMembersInjector ;

  private DaggerJoinComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.joinContractViewProvider =
        JoinModule_ProvideJoinContractViewFactory.create(builder.module);

    // Reads the repository from the captured AppComponent on each get() and fails with a
    // NullPointerException if it returns null.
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


    // No members are injected into the presenter after construction. Both providers must already
    // be assigned above, because the factory keeps the references it receives here.
    this.joinPresenterProvider =
        JoinPresenter_Factory.create(
            MembersInjectors.noOp(),
                joinContractViewProvider,
            userRepositoryProvider
        );

    this.joinFragmentMembersInjector =
        JoinFragment_MembersInjector.create(joinPresenterProvider);
  }

  @Override
  public void inject(JoinFragment fragment) {
    joinFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private JoinModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so when neither was set the error names
     * JoinModule.
     */
    public JoinComponent build() {
      if (module == null) {
        throw new IllegalStateException(JoinModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJoinComponent(this);
    }

    public Builder setModule(JoinModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
