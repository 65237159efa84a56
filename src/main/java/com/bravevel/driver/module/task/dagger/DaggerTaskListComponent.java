/*
 * Assembles the task list screen's object graph from a TaskListModule, which supplies the view,
 * and an AppComponent, which supplies the UserRepository. builder() is the only way in: both
 * setters reject null, and build refuses to run unless both were set. The private constructor
 * wires everything in initialize. The resulting inject call fills TaskListActivity's presenter
 * field through TaskListActivity_MembersInjector.
 */
package com.bravevel.driver.module.task.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.task.TaskListActivity;
import com.bravevel.driver.module.task.TaskListActivity_MembersInjector;
import com.bravevel.driver.module.task.TaskListContract;
import com.bravevel.driver.module.task.TaskListPresenter;
import com.bravevel.driver.module.task.TaskListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerTaskListComponent implements TaskListComponent {
  private Provider<TaskListContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<TaskListPresenter> presenterProvider;

  private MembersInjector<TaskListActivity> membersInjector;

  private DaggerTaskListComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.viewProvider = TaskListModule_ProvideViewFactory.create(builder.module);
    this.userRepositoryProvider = new Factory<UserRepository>(){
      // The app component is copied out of the builder here, so later changes to the builder do
      // not affect this provider.
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public UserRepository get() {  
        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Because presenterProvider is the bare factory, each injection builds a new TaskListPresenter
    // with the module's view and a repository fetched at that moment; noOp means no further field
    // injection happens after construction.
    this.presenterProvider = TaskListPresenter_Factory.create(MembersInjectors.noOp(), viewProvider, userRepositoryProvider);
    // The injector must be created after presenterProvider, since it captures that provider when
    // it is created.
    this.membersInjector = TaskListActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TaskListActivity activity) {  
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TaskListModule module;
    private AppComponent appComponent;
    private Builder() {  
    }

    public TaskListComponent build() {  
      if (module == null) {
        throw new IllegalStateException(TaskListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskListComponent(this);
    }

    public Builder setModule(TaskListModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
