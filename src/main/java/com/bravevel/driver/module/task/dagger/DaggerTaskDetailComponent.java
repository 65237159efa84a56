/*
 * Wires the task detail screen: it turns a TaskDetailModule and an AppComponent into a chain of
 * providers ending in a members injector for TaskDetailActivity. Callers go through builder(), set
 * both the module and the app component, and call build(), which throws if either is missing.
 * initialize creates the providers in dependency order, view and repository first, then the
 * presenter factory, then the injector. inject simply runs that injector on the activity.
 */
package com.bravevel.driver.module.task.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.task.TaskDetailActivity;
import com.bravevel.driver.module.task.TaskDetailActivity_MembersInjector;
import com.bravevel.driver.module.task.TaskDetailContract;
import com.bravevel.driver.module.task.TaskDetailPresenter;
import com.bravevel.driver.module.task.TaskDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerTaskDetailComponent implements TaskDetailComponent {
  private Provider<TaskDetailContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<TaskDetailPresenter> presenterProvider;

  private MembersInjector<TaskDetailActivity> membersInjector;

  private DaggerTaskDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.viewProvider = TaskDetailModule_ProvideViewFactory.create(builder.module);
    // The repository is fetched from the app component on every get rather than once. A null
    // result becomes a NullPointerException with the given message instead of reaching the
    // presenter.
    this.userRepositoryProvider = new Factory<UserRepository>(){
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public UserRepository get() {  
        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider = TaskDetailPresenter_Factory.create(MembersInjectors.noOp(), viewProvider, userRepositoryProvider);
    this.membersInjector = TaskDetailActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TaskDetailActivity activity) {  
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TaskDetailModule module;
    private AppComponent appComponent;
    private Builder() {  
    }

    public TaskDetailComponent build() {  
      // Both checks run before construction, so a partly configured builder never yields a
      // component; the message names the missing class by its canonical name.
      if (module == null) {
        throw new IllegalStateException(TaskDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskDetailComponent(this);
    }

    public Builder setModule(TaskDetailModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
