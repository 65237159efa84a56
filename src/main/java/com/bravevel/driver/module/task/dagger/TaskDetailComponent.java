/*
 * Declares the injection entry point for TaskDetailActivity, drawing bindings from
 * TaskDetailModule and from the UserRepository exposed by AppComponent, under the FragmentScrop
 * annotation.
 */
package com.bravevel.driver.module.task.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.task.TaskDetailActivity;

import dagger.Component;

@FragmentScrop
@Component(
        modules = TaskDetailModule.class,
        dependencies = AppComponent.class
)
public interface TaskDetailComponent {
    void inject(TaskDetailActivity activity);
}
