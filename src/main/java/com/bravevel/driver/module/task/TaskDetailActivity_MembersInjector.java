/*
 * Fills TaskDetailActivity's presenter field from a Provider. injectMembers goes through
 * injectActivity, which rejects a null activity and then assigns the value the provider returns.
 * The static injectPresenter does the same assignment for a caller that already holds a provider.
 */
package com.bravevel.driver.module.task;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailActivity_MembersInjector implements MembersInjector<TaskDetailActivity> {
  private final Provider<TaskDetailPresenter> presenterProvider;
  @Override
  public void injectMembers(TaskDetailActivity instance) {
    injectActivity(instance);
  }
  public TaskDetailActivity_MembersInjector(Provider<TaskDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  public static MembersInjector<TaskDetailActivity> create(Provider<TaskDetailPresenter> presenterProvider) {

    return new TaskDetailActivity_MembersInjector(presenterProvider);
  }
  public void injectActivity(TaskDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter is set only after the activity object exists, so the activity must not use it
    // before injection has run.
    instance.presenter = presenterProvider.get();
  }
  public static void injectPresenter(TaskDetailActivity instance, Provider<TaskDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
