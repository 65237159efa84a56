/*
 * Wires ImmediateActivity to an ImmediatePresenter. The presenter is built from repositories
 * exported by an AppComponent and from a view held by an ImmediateModule. The Builder collects
 * both dependencies, and build() refuses to continue unless both are set. The private constructor
 * then runs initialize once to link the providers together. initialize creates the three
 * repository providers, the view provider and the presenter factory in that order, because each
 * later factory keeps references to the earlier providers; the activity's members injector comes
 * last, and inject only hands an activity to it.
 */
package com.bravevel.driver.module.immediate.di;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.immediate.ImmediateActivity;
import com.bravevel.driver.module.immediate.ImmediateActivity_MembersInjector;
import com.bravevel.driver.module.immediate.ImmediateContract;
import com.bravevel.driver.module.immediate.ImmediatePresenter;
import com.bravevel.driver.module.immediate.ImmediatePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerImmediateComponent implements ImmediateComponent {
  /**
   * Each provider field is assigned once in initialize and is read only by the factories created
   * after it.
   */
  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<ImmediateContract.View> provideImmediateContractViewProvider;

  private Provider<ImmediatePresenter> immediatePresenterProvider;

  private MembersInjector<ImmediateActivity> immediateActivityMembersInjector;

  private DaggerImmediateComponent(Builder builder) {
    // The assert runs only when Java assertions are enabled; build() is the only caller and always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Each anonymous factory copies builder.appComponent into its own field when it is
          // created, so the Builder is not read again. Its get() asks the AppComponent on every
          // call, and checkNotNull throws NullPointerException with this message if the repository
          // comes back null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getDutyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The view comes from the module given to setModule.
    this.provideImmediateContractViewProvider =
        ImmediateModule_ProvideImmediateContractViewFactory.create(builder.module);

    // The presenter factory receives a no-op members injector, so the presenter gets its
    // dependencies only through these four providers and nothing is injected into it after
    // construction.
    this.immediatePresenterProvider =
        ImmediatePresenter_Factory.create(
            MembersInjectors.<ImmediatePresenter>noOp(),
            orderRepositoryProvider,
            userRepositoryProvider,
            dutyRepositoryProvider,
            provideImmediateContractViewProvider);

    // This needs immediatePresenterProvider to be set already, which is why it is the last step of
    // initialize.
    this.immediateActivityMembersInjector =
        ImmediateActivity_MembersInjector.create(immediatePresenterProvider);
  }

  @Override
  public void inject(ImmediateActivity activity) {
    immediateActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ImmediateModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. For example, calling setModule but never setAppComponent
     * makes build() throw IllegalStateException naming AppComponent's canonical class name.
     */
    public ImmediateComponent build() {
      if (module == null) {
        throw new IllegalStateException(ImmediateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImmediateComponent(this);
    }

    /**
     * The setters reject null at once through checkNotNull, so the checks in build() only catch a
     * setter that was never called.
     */
    public Builder setModule(ImmediateModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
