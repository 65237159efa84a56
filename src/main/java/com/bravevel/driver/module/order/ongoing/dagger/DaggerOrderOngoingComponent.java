/*
 * Builds the object graph for OrderOngoingFragment. The view comes from OrderOngoingModule and the
 * four repositories are fetched from AppComponent; both feed a factory for OrderOngoingPresenter,
 * which the members injector places into the fragment. Builder collects the module and
 * AppComponent, build() wires every provider once in initialize, and inject() is the only entry
 * point. No provider here caches its result, so each inject builds a new presenter and asks
 * AppComponent again for each repository.
 */
package com.bravevel.driver.module.order.ongoing.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.order.ongoing.OrderOngoingContract;
import com.bravevel.driver.module.order.ongoing.OrderOngoingFragment;
import com.bravevel.driver.module.order.ongoing.OrderOngoingFragment_MembersInjector;
import com.bravevel.driver.module.order.ongoing.OrderOngoingPresenter;
import com.bravevel.driver.module.order.ongoing.OrderOngoingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderOngoingComponent implements OrderOngoingComponent {
  private Provider<OrderOngoingContract.View> viewProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<AnalyzeRepository> analyzeRepositoryProvider;
  private Provider<DutyRepository> dutyRepositoryProvider;
  private Provider<OrderOngoingPresenter> orderOngoingPresenterProvider;
  private MembersInjector<OrderOngoingFragment> orderOngoingFragmentMembersInjector;
  private DaggerOrderOngoingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Order matters here. Each provider must be assigned before the presenter factory that takes it,
   * and the presenter factory before the fragment injector that takes it.
   */
  private void initialize(final Builder builder) {
    this.viewProvider =
        OrderOngoingModule_ProvideOrderOngoingContractViewFactory.create(builder.module);
    // Each repository provider copies builder.appComponent into a field when it is created and
    // calls the matching getter on every get(). A null result is rejected with a
    // NullPointerException carrying the message shown.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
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
    this.analyzeRepositoryProvider =
        new Factory<AnalyzeRepository>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public AnalyzeRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getAnalyzeRepository(),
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
    this.orderOngoingPresenterProvider =
        OrderOngoingPresenter_Factory.create(
            MembersInjectors.<OrderOngoingPresenter>noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            analyzeRepositoryProvider,
            dutyRepositoryProvider);
    // The fragment injector receives the presenter provider, not a presenter, so the presenter and
    // its repositories are created at inject time.
    this.orderOngoingFragmentMembersInjector =
        OrderOngoingFragment_MembersInjector.create(orderOngoingPresenterProvider);
  }
  @Override
  public void inject(OrderOngoingFragment orderOngoingFragment) {
    orderOngoingFragmentMembersInjector.injectMembers(orderOngoingFragment);
  }
  /**
   * Both setters must be called before build(), and each rejects null at once through
   * Preconditions.checkNotNull. build() throws IllegalStateException naming whichever of the two
   * is still unset, checking the module first.
   */
  public static final class Builder {
    private OrderOngoingModule module;
    private AppComponent appComponent;
    private Builder() {
    }
    public OrderOngoingComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderOngoingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is read only during initialize, and the values it holds are captured there, so
      // later setter calls on it do not change this component.
      return new DaggerOrderOngoingComponent(this);
    }
    public Builder orderOngoingModule(OrderOngoingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
