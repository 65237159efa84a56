/*
 * Wires the evaluation screen. The Builder collects an EvaluationModule and an AppComponent, and
 * build() checks that both are set. initialize then chains providers so that injecting an
 * EvaluationActivity asks the presenter factory for an EvaluationPresenter built from the app
 * component's UserRepository and the module's view. None of these providers caches its result, so
 * each injection creates a fresh presenter.
 */
package com.bravevel.driver.module.main.mine.evaluation.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.evaluation.EvaluationActivity;
import com.bravevel.driver.module.main.mine.evaluation.EvaluationActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.evaluation.EvaluationContract;
import com.bravevel.driver.module.main.mine.evaluation.EvaluationPresenter;
import com.bravevel.driver.module.main.mine.evaluation.EvaluationPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluationComponent implements EvaluationComponent {
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<EvaluationContract.View> viewProvider;
  private MembersInjector<EvaluationActivity> evaluationActivityMembersInjector;
  private Provider<EvaluationPresenter> evaluationPresenterProvider;

  private DaggerEvaluationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Adapts the AppComponent into a provider; each get() asks the app component again and rejects
    // a null repository with a NullPointerException.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewProvider = EvaluationModule_ProvideEvaluationContractViewFactory.create(builder.module);

    // Must come after the two providers above are assigned, since the factory keeps the references
    // it is given; the noOp members injector means the presenter gets no field injection after
    // construction.
    this.evaluationPresenterProvider =
        EvaluationPresenter_Factory.create(
            MembersInjectors.<EvaluationPresenter>noOp(), userRepositoryProvider, viewProvider);

    this.evaluationActivityMembersInjector =
        EvaluationActivity_MembersInjector.create(evaluationPresenterProvider);
  }

  @Override
  public void inject(EvaluationActivity evaluationActivity) {
    evaluationActivityMembersInjector.injectMembers(evaluationActivity);
  }

  public static final class Builder {
    private EvaluationModule module;

    private AppComponent appComponent;

    private Builder() {}

    public EvaluationComponent build() {
      // Both dependencies are required, and build() fails with an IllegalStateException naming the
      // missing type rather than returning a half-wired component.
      if (module == null) {
        throw new IllegalStateException(EvaluationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluationComponent(this);
    }

    public Builder module(EvaluationModule module) {
      // A null argument is rejected here with a NullPointerException, so build() only sees null
      // for a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
