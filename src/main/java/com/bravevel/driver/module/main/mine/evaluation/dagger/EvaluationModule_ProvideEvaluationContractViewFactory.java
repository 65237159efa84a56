/*
 * Provider that reads the view from an EvaluationModule on each get() and rejects a null result. A
 * module built with a null view therefore fails at injection time rather than later inside the
 * presenter.
 */
package com.bravevel.driver.module.main.mine.evaluation.dagger;

import com.bravevel.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public  final  class EvaluationModule_ProvideEvaluationContractViewFactory implements Factory<EvaluationContract.View> {
  private final EvaluationModule module;

  public EvaluationModule_ProvideEvaluationContractViewFactory(EvaluationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EvaluationContract.View get() {
    return provideView();
  }

  public EvaluationContract.View provideView() {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluationContract.View> create(EvaluationModule module) {
    return new EvaluationModule_ProvideEvaluationContractViewFactory(module);
  }
}
