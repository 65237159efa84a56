/*
 * Provider that gets the contract View by calling the AssessmentStatisticalModule on every get().
 * It fails instead of returning null, and its static create method wraps the constructor for
 * wiring code.
 */
package com.bravevel.driver.module.main.mine.statistical.dagger;

import com.bravevel.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory implements Factory<AssessmentStatisticalContract.View> {
  private final AssessmentStatisticalModule module;

  public AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(AssessmentStatisticalModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AssessmentStatisticalContract.View get() {  
    // If the module was built with a null view, this throws NullPointerException with the given
    // message, because provideView is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssessmentStatisticalContract.View> create(AssessmentStatisticalModule module) {
    return new AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(module);
  }
}
