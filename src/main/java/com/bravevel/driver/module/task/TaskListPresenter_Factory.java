/*
 * Builds a TaskListPresenter on each get call by pulling the view and repository from their
 * providers, passing them to the constructor, and then running the members injector over the new
 * instance. Nothing is cached here, so two calls give two separate presenters.
 */
package com.bravevel.driver.module.task;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TaskListPresenter_Factory implements Factory<TaskListPresenter> {
  private final MembersInjector<TaskListPresenter> membersInjector;
  private final Provider<TaskListContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public TaskListPresenter_Factory(MembersInjector<TaskListPresenter> membersInjector, Provider<TaskListContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TaskListPresenter get() {  
    // The members injector runs only after construction, so anything it sets is not available
    // inside the constructor; with MembersInjectors.noOp, as the component passes, the instance is
    // returned exactly as the constructor left it.
    return MembersInjectors.injectMembers(membersInjector, new TaskListPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<TaskListPresenter> create(MembersInjector<TaskListPresenter> membersInjector, Provider<TaskListContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {  
    return new TaskListPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
