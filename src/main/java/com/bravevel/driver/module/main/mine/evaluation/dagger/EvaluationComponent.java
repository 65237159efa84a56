/*
 * Declares the injector for EvaluationActivity, drawing bindings from EvaluationModule and from
 * what AppComponent exposes, under the FragmentScrop annotation.
 */
package com.bravevel.driver.module.main.mine.evaluation.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.evaluation.EvaluationActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = EvaluationModule.class,dependencies = AppComponent.class)
public interface EvaluationComponent {

    void inject(EvaluationActivity activity);
}
