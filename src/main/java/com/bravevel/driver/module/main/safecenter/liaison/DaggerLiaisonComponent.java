/*
 * Assembles the object graph for LiaisonFragment. The builder needs both a LiaisonModule and an
 * AppComponent. initialize builds the presenter provider from the module's view provider and the
 * AppComponent's user repository, and inject gives that presenter to the fragment.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiaisonComponent implements LiaisonComponent {
  private Provider<LiaisonContract.View> viewProvider;

  private Provider<LiaisonPresenter> presenterProvider;

  private MembersInjector<LiaisonFragment> liaisonFragmentMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * The builder has already been checked in build, so the assert only documents that precondition.
   */
  private DaggerLiaisonComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view instance comes from the LiaisonModule that was passed to the builder.
    this.viewProvider =
        LiaisonModule_ProvideLiaisonContractViewFactory.create(builder.module);

    // Asks AppComponent on every get(), and throws NullPointerException if the component returns
    // null.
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

    // This needs viewProvider and userRepositoryProvider to be assigned already. The no-op members
    // injector means the presenter gets no field injection after construction.
    this.presenterProvider =
        LiaisonPresenter_Factory.create(
            MembersInjectors.<LiaisonPresenter>noOp(), viewProvider, userRepositoryProvider);

    // The fragment's injector receives its presenter from presenterProvider.
    this.liaisonFragmentMembersInjector = LiaisonFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(LiaisonFragment fragment) {
    liaisonFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LiaisonModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both liaisonModule and appComponent must be set before this call; either missing throws
     * IllegalStateException with the missing type's name.
     */
    public LiaisonComponent build() {
      if (module == null) {
        throw new IllegalStateException(LiaisonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiaisonComponent(this);
    }

    /**
     * Null is rejected here, at set time, rather than later in build.
     */
    public Builder liaisonModule(LiaisonModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
