/*
 * Exposes the EvaluationContract.View passed to its constructor as an injectable binding, so the
 * presenter receives the screen that built the component.
 */
package com.bravevel.driver.module.main.mine.evaluation.dagger;

import com.bravevel.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EvaluationModule {

    private EvaluationContract.View view;

    public EvaluationModule(EvaluationContract.View view) {
        this.view=view;
    }

    @Provides
    EvaluationContract.View provideView(){
        return view;
    }
}
