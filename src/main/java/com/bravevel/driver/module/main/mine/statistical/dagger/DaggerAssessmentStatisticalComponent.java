/*
 * Wires the assessment statistics screen. A Builder collects an AppComponent and an
 * AssessmentStatisticalModule. initialize then builds a chain of providers: the presenter factory
 * draws a UserRepository from the AppComponent and the View from the module. inject hands the
 * activity to a members injector that fills its presenter from that chain.
 */
package com.bravevel.driver.module.main.mine.statistical.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.bravevel.driver.module.main.mine.statistical.AssessmentStatisticalActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.statistical.AssessmentStatisticalContract;
import com.bravevel.driver.module.main.mine.statistical.AssessmentStatisticalPresenter;
import com.bravevel.driver.module.main.mine.statistical.AssessmentStatisticalPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAssessmentStatisticalComponent implements AssessmentStatisticalComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AssessmentStatisticalContract.View> viewProvider;

  private Provider<AssessmentStatisticalPresenter> presenterProvider;

  private MembersInjector<AssessmentStatisticalActivity> membersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked that both inputs are
   * present.
   */
  private DaggerAssessmentStatisticalComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Anonymous provider that captures the AppComponent once and asks it for the UserRepository on
    // each get(), throwing if that component method returns null.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {  
        return Preconditions.checkNotNull(
        appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.viewProvider = AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory.create(builder.module);
    // Both input providers must already be assigned at this point, because their current values
    // are passed in here. The no-op injector means the presenter gets nothing beyond its
    // constructor arguments.
    this.presenterProvider = AssessmentStatisticalPresenter_Factory.create(
        MembersInjectors.<AssessmentStatisticalPresenter>noOp(), userRepositoryProvider, viewProvider);
    // Built last because it needs presenterProvider.
    this.membersInjector =
        AssessmentStatisticalActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AssessmentStatisticalActivity statisticalActivity) {  
    membersInjector.injectMembers(statisticalActivity);
  }

  public static final class Builder {
    private AssessmentStatisticalModule module;

    private AppComponent appComponent;

    private Builder() {  }

    /**
     * Both setters must be called first; a missing one throws IllegalStateException naming the
     * absent type.
     */
    public AssessmentStatisticalComponent build() {  
      if (module == null) {
        throw new IllegalStateException(AssessmentStatisticalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAssessmentStatisticalComponent(this);
    }

    public Builder setModule(AssessmentStatisticalModule module) {  
      // Rejects null at once instead of leaving the check to build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
