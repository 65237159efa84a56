/*
 * Adapts TaskListModule.provideView to the Factory interface so the component can pass the view on
 * to TaskListPresenter_Factory.
 */
package com.bravevel.driver.module.task.dagger;

import com.bravevel.driver.module.task.TaskListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class TaskListModule_ProvideViewFactory implements Factory<TaskListContract.View> {
  private final TaskListModule module;

  public TaskListModule_ProvideViewFactory(TaskListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TaskListContract.View get() {  
    // A null view from the module becomes a NullPointerException with this message while the
    // presenter is being built.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskListContract.View> create(TaskListModule module) {  
    return new TaskListModule_ProvideViewFactory(module);
  }
}
