/*
 * Holds the view passed in at construction and hands that same instance to Dagger whenever a
 * FeedbackContract.View is requested.
 */
package com.bravevel.driver.module.main.mine.help.feedback.dagger;

import com.bravevel.driver.module.main.mine.help.feedback.FeedbackContract;

import dagger.Provides;

@dagger.Module
public class FeedbackModule {
    private FeedbackContract.View view;

    public FeedbackModule(FeedbackContract.View view) {
        this.view = view;
    }

    @Provides
    FeedbackContract.View provideFeedbackContractView() {
        return view;
    }
}
