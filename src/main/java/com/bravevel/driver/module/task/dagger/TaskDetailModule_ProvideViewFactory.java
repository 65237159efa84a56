/*
 * Exposes TaskDetailModule.provideView as a Factory: each get asks the module again and returns
 * its view.
 */
package com.bravevel.driver.module.task.dagger;

import com.bravevel.driver.module.task.TaskDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class TaskDetailModule_ProvideViewFactory implements Factory<TaskDetailContract.View> {
  private final TaskDetailModule module;

  public TaskDetailModule_ProvideViewFactory(TaskDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TaskDetailContract.View get() {  
    // If the module was built with a null view, this throws NullPointerException here, at
    // injection time, rather than when the presenter first uses the view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskDetailContract.View> create(TaskDetailModule module) {  
    return new TaskDetailModule_ProvideViewFactory(module);
  }
}
