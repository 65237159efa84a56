/*
 * Builds the pass-order list fragment's dependencies with Dagger. The Builder collects a
 * ListPassMocule and an AppComponent. initialize() then chains the view provider, two repository
 * providers backed by the AppComponent, the presenter factory and finally the fragment's members
 * injector. ListPassFragment builds this in onAttach and calls inject(), which is how its
 * presenter field is set before onCreateView uses it.
 */
package com.bravevel.driver.module.order.listpass;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerListPassComponent implements ListPassComponent {
  private Provider<ListPassContract.View> viewProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<ListPassPresenter> presenterProvider;
  private MembersInjector<ListPassFragment> fragmentInjector;

  private DaggerListPassComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each assignment depends on earlier ones: the presenter factory takes the three providers above
   * it, and the injector takes the presenter provider.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = ListPassMocule_ProvedListPassContractViewFactory.create(builder.module);
    // Resolved on demand: the repository is requested from the AppComponent on every get(), and a
    // null result throws with the message below.
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider =
        ListPassPresenter_Factory.create(
            MembersInjectors.<ListPassPresenter>noOp(), viewProvider, orderRepositoryProvider, userRepositoryProvider);
    this.fragmentInjector = ListPassFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ListPassFragment listPassFragment) {
    fragmentInjector.injectMembers(listPassFragment);
  }

  public static final class Builder {
    private ListPassMocule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped; the
     * setters themselves reject null arguments.
     */
    public ListPassComponent build() {
      if (module == null) {
        throw new IllegalStateException(ListPassMocule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerListPassComponent(this);
    }

    public Builder setModule(ListPassMocule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
