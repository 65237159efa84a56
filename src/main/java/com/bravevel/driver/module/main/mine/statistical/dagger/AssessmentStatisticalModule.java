/*
 * Dagger module that keeps the view its caller passes in and supplies that same instance wherever
 * the statistics contract's View is needed.
 */
package com.bravevel.driver.module.main.mine.statistical.dagger;

import com.bravevel.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AssessmentStatisticalModule {

    private AssessmentStatisticalContract.View view;

    public AssessmentStatisticalModule(AssessmentStatisticalContract.View view) {
        this.view = view;
    }

    @Provides
    AssessmentStatisticalContract.View provideView(){
        return view;
    }
}
