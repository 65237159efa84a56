/*
 * Declares the Dagger component for the feedback screen. It combines FeedbackModule with what
 * AppComponent exposes and injects a FeedbackActivity.
 */
package com.bravevel.driver.module.main.mine.help.feedback.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.help.feedback.FeedbackActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = FeedbackModule.class, dependencies = AppComponent.class)
public interface FeedbackComponent {

    void inject(FeedbackActivity activity);
}
