/*
 * Builds the object graph that gives a DrawdFragment its presenter. The Builder must receive both
 * a DrawdModule and an AppComponent, or build throws. The constructor then wires the providers in
 * order: the view from the module, the user repository from the app component, a presenter factory
 * fed by both, and a members injector fed by the presenter provider. inject passes the fragment to
 * that injector, which sets the fragment's presenter field.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDrawdComponent implements DrawdComponent {
  private Provider<DrawdContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DrawdPresenter> presenterProvider;

  private MembersInjector<DrawdFragment> membersInjector;

  private DaggerDrawdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each provider is built from the ones assigned above it. Moving the
   * presenter or injector line earlier would hand them null providers.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = DrawdModule_ProvidDrawdContractviewFactory.create(builder.drawdModule);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Captures the app component once, at wiring time. Each get call asks it for the
          // repository again, and throws NullPointerException if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Nothing is member-injected into the presenter itself; it receives the view and the
    // repository only through its factory.
    this.presenterProvider =
        DrawdPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.membersInjector = DrawdFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DrawdFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DrawdModule drawdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and a missing one is reported by its canonical class name.
     */
    public DrawdComponent build() {
      if (drawdModule == null) {
        throw new IllegalStateException(DrawdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDrawdComponent(this);
    }

    /**
     * A null argument is rejected here, when it is set, rather than later in build.
     */
    public Builder drawdModule(DrawdModule drawdModule) {
      this.drawdModule = Preconditions.checkNotNull(drawdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
