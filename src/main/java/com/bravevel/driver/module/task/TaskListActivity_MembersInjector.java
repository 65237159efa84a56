/*
 * Sets the presenter field of a TaskListActivity from a Provider. DaggerTaskListComponent builds
 * it with create and calls injectMembers from its inject method; injectMembers rejects a null
 * activity, then hands off to the static injectPresenter.
 */
package com.bravevel.driver.module.task;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TaskListActivity_MembersInjector implements MembersInjector<TaskListActivity> {
  private final Provider<TaskListPresenter> presenterProvider;

  public TaskListActivity_MembersInjector(Provider<TaskListPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskListActivity> create(Provider<TaskListPresenter> presenterProvider) {  
    return new TaskListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(TaskListActivity instance, Provider<TaskListPresenter> presenterProvider) {  
    // Calls get on every injection, so the activity receives whatever the provider returns at that
    // moment.
    instance.presenter = presenterProvider.get();
  }
}
