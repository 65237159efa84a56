/*
 * Declares a Dagger component, scoped with FragmentScrop, that takes objects from AppComponent and
 * AssessmentStatisticalModule and fills the injectable fields of an AssessmentStatisticalActivity.
 */
package com.bravevel.driver.module.main.mine.statistical.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = {AssessmentStatisticalModule.class}, dependencies = AppComponent.class)
public interface AssessmentStatisticalComponent {
    void inject(AssessmentStatisticalActivity statisticalActivity);
}
