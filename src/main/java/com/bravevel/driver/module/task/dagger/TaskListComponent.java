/*
 * Declares inject for TaskListActivity, with the view coming from TaskListModule and the
 * repository from AppComponent, under FragmentScrop.
 */
package com.bravevel.driver.module.task.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.task.TaskListActivity;

import dagger.Component;

@FragmentScrop
@Component(
        modules = TaskListModule.class,
        dependencies = AppComponent.class
)
public interface TaskListComponent {
    void inject(TaskListActivity activity);
}
