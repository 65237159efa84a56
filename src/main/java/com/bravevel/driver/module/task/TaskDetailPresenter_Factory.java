/*
 * Dagger factory for TaskDetailPresenter. Every get call constructs a new presenter with the view
 * and UserRepository its providers return at that moment, then passes it through the members
 * injector before returning it.
 */
package com.bravevel.driver.module.task;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskDetailPresenter_Factory implements Factory<TaskDetailPresenter> {
  private final MembersInjector<TaskDetailPresenter> membersInjector;
  private final Provider<TaskDetailContract.View> viewProvider;
  private final Provider<UserRepository> repositoryProvider;
  @Override
  public TaskDetailPresenter get() {
    return createPresenter();
  }
  public TaskDetailPresenter_Factory(MembersInjector<TaskDetailPresenter> membersInjector,
        Provider<TaskDetailContract.View> viewProvider,
                                     Provider<UserRepository> repositoryProvider) {
		// These asserts run only with assertions enabled; without them, a null provider is not
		// caught until get.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
	}
  public TaskDetailPresenter createPresenter() {
      // Field and method injection happen after construction, on the same object that is returned.
      return MembersInjectors.injectMembers(
              membersInjector,
              new TaskDetailPresenter(
                      viewProvider.get(),
                      repositoryProvider.get()));
  }
  public static Factory<TaskDetailPresenter> create
  (MembersInjector<TaskDetailPresenter> membersInjector,
   Provider<TaskDetailContract.View> viewProvider,
   Provider<UserRepository> repositoryProvider) {
      return new TaskDetailPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
