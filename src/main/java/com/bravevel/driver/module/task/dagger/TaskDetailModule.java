/*
 * Holds the TaskDetailContract.View passed in at construction and offers it as the view binding,
 * so the presenter receives that same object.
 */
package com.bravevel.driver.module.task.dagger;

import com.bravevel.driver.module.task.TaskDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskDetailModule {

    private TaskDetailContract.View view;

    public TaskDetailModule(TaskDetailContract.View view){
        this.view = view;
    }

    @Provides
    public TaskDetailContract.View provideView(){
        return this.view;
    }
}
