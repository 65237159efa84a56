/*
 * Builds the object graph that injects a DispatchFragment. The Builder collects a DispatchModule
 * and an AppComponent. initialize then wires providers for the view, the two repositories and the
 * presenter. inject hands the fragment to a members injector that sets its presenter field. build
 * must succeed with both inputs set before inject can run, and the repositories are looked up from
 * the AppComponent on every get rather than being stored here.
 */
package com.bravevel.driver.module.dispatch.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.dispatch.DispatchContract;
import com.bravevel.driver.module.dispatch.DispatchFragment;
import com.bravevel.driver.module.dispatch.DispatchFragment_MembersInjector;
import com.bravevel.driver.module.dispatch.DispatchPresenter;
import com.bravevel.driver.module.dispatch.DispatchPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDispatchComponent implements DispatchComponent {
  private Provider<DispatchContract.View> view;
  private Provider<UserRepository> userRepository;
  private Provider<DispatchRepository> dispatchRepository;
  private Provider<DispatchPresenter> dispatchPresenter;
  private MembersInjector<DispatchFragment> fragmentMembersInjector;

  private DaggerDispatchComponent(Builder builder) {
    // The constructor is private and only reached through Builder.build, which has already
    // rejected a missing module or app component.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from the ones above it. view, userRepository and
   * dispatchRepository must be assigned before dispatchPresenter, and dispatchPresenter before
   * fragmentMembersInjector.
   */
  private void initialize(final Builder builder) {

    this.view = DispatchModule_ProvideViewFactory.create(builder.module);

    // Adapts the app-wide component to a Provider. The component reference is captured once, but
    // getUserRepository is called again on each get. A null result fails in checkNotNull with a
    // NullPointerException.
    this.userRepository =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same adapter for the dispatch repository, with the same per-get lookup and null check.
    this.dispatchRepository =
        new Factory<DispatchRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DispatchRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getDispatchRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // MembersInjectors.noOp means nothing is injected into the presenter after construction; it
    // gets only its constructor arguments.
    this.dispatchPresenter =
        DispatchPresenter_Factory.create(
            MembersInjectors.noOp(), view, userRepository, dispatchRepository);

    this.fragmentMembersInjector = DispatchFragment_MembersInjector.create(dispatchPresenter);
  }

  @Override
  public void inject(DispatchFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DispatchModule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first. A missing one throws IllegalStateException naming the
     * absent type, so a half-built graph never reaches initialize.
     */
    public DispatchComponent build() {
      if (module == null) {
        throw new IllegalStateException(DispatchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDispatchComponent(this);
    }

    public Builder module(DispatchModule module) {
      // checkNotNull rejects a null module at the call site instead of leaving the failure to
      // build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
