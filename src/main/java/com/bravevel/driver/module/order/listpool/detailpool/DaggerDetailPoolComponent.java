/*
 * Dagger component that wires DetailPoolFragment. The builder takes a DetailPoolModule and the
 * AppComponent, and build refuses to run until both are set. initialize chains the module's view
 * provider into the presenter factory and that into the fragment's members injector. inject then
 * runs that injector on a fragment.
 */
package com.bravevel.driver.module.order.listpool.detailpool;

import com.bravevel.driver.common.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDetailPoolComponent implements DetailPoolComponent {
  private MembersInjector<DetailPoolFragment> fragmentMembersInjector;

  private Provider<DetailPoolContract.View> contractViewProvider;

  private Provider<DetailPoolPresenter> presenterProvider;

  private DaggerDetailPoolComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module supplies the DetailPoolContract.View, which the fragment hands in as itself.
    this.contractViewProvider =
        DetailPoolModule_ProvidDetailPoolContractviewFactory.create(builder.module);

    // noOp means the presenter receives no field injection after construction, only its
    // constructor argument.
    this.presenterProvider =
        DetailPoolPresenter_Factory.create(MembersInjectors.noOp(), contractViewProvider);

    // Each provider is built from the one assigned just above it, so this order of assignments has
    // to be kept.
    this.fragmentMembersInjector = DetailPoolFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DetailPoolFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DetailPoolModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or app component is reported here as an IllegalStateException naming the
     * class, before any wiring starts.
     */
    public DetailPoolComponent build() {
      if (module == null) {
        throw new IllegalStateException(DetailPoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailPoolComponent(this);
    }

    public Builder setModule(DetailPoolModule module) {
      // checkNotNull rejects null at the setter itself.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
