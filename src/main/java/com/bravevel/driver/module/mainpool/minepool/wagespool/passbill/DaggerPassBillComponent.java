/*
 * Builds the object graph for the passed-bill screen. A Builder collects a PassBillModule and an
 * AppComponent, and build() checks that both are present. initialize() then chains the providers:
 * the view comes from the module, both repositories come from the AppComponent, and the presenter
 * factory combines all three. inject() uses the members injector to set the activity's presenter
 * field, so the Builder setters must be called before build().
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool.passbill;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPassBillComponent implements PassBillComponent {
  private Provider<PassBillContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PassBillPresenter> presenterProvider;

  private MembersInjector<PassBillActivity> passBillActivityMembersInjector;

  private DaggerPassBillComponent(Builder builder) {  
    // The assert only runs when Java assertions are enabled; in practice build() has already
    // rejected a missing module or AppComponent.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.viewProvider = PassBillModule_ProvidPassBillContractViewFactory.create(builder.passBillModule);
    // Each get() asks the AppComponent again rather than caching, and a null result fails with a
    // NullPointerException carrying the message below.
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public OrderRepository get() {  
        return Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public UserRepository get() {  
        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The presenter factory is not wrapped in any caching provider here, so each get() produces a
    // new presenter; the no-op members injector means nothing more is injected after construction.
    this.presenterProvider = PassBillPresenter_Factory.create(MembersInjectors.<PassBillPresenter>noOp(), viewProvider, orderRepositoryProvider, userRepositoryProvider);
    this.passBillActivityMembersInjector = PassBillActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PassBillActivity activity) {  
    passBillActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PassBillModule passBillModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public PassBillComponent build() {  
      // Both checks give a descriptive IllegalStateException here instead of a later
      // NullPointerException inside initialize().
      if (passBillModule == null) {
        throw new IllegalStateException(PassBillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPassBillComponent(this);
    }
  
    public Builder passBillModule(PassBillModule passBillModule) {  
      // Passing null fails at once with a NullPointerException, so a field left null at build()
      // can only mean its setter was never called.
      this.passBillModule = Preconditions.checkNotNull(passBillModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
