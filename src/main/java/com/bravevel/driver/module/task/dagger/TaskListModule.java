/*
 * Keeps the TaskListContract.View given to its constructor and returns it from provideView, so
 * every request for the view gets that same object.
 */
package com.bravevel.driver.module.task.dagger;

import com.bravevel.driver.module.task.TaskListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskListModule {

    private TaskListContract.View view;

    public TaskListModule(TaskListContract.View view){
        this.view = view;
    }

    @Provides
    public TaskListContract.View provideView(){
        return this.view;
    }
}
