/*
 * Wires the notice fragment's dependencies. The builder collects a NoticeModule and an
 * AppComponent, and build checks that both are set. initialize then chains providers: the view
 * comes from the module and the user repository from the app component, and both feed the
 * presenter factory. inject hands the fragment to a members injector backed by that presenter
 * provider. The providers are built once per component, but the presenter factory creates a new
 * presenter whenever it is asked.
 */
package com.bravevel.driver.module.notice.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.notice.NoticeContract;
import com.bravevel.driver.module.notice.NoticeFragment;
import com.bravevel.driver.module.notice.NoticeFragment_MembersInjector;
import com.bravevel.driver.module.notice.NoticePresenter;
import com.bravevel.driver.module.notice.NoticePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoticeComponent implements NoticeComponent {
  private Provider<NoticeContract.View> viewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<NoticePresenter> noticePresenterProvider;
  private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;

  private DaggerNoticeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.viewProvider = NoticeModule_ProvideViewFactory.create(builder.noticeModule);

    // The repository is fetched from the app component on every get rather than held here. A null
    // result fails in checkNotNull with a NullPointerException instead of reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means the presenter receives only what its constructor takes.
    this.noticePresenterProvider =
        NoticePresenter_Factory.create(
            MembersInjectors.<NoticePresenter>noOp(), viewProvider, userRepositoryProvider);

    this.noticeFragmentMembersInjector =
        NoticeFragment_MembersInjector.create(noticePresenterProvider);
  }

  @Override
  public void inject(NoticeFragment noticeFragment) {
    noticeFragmentMembersInjector.injectMembers(noticeFragment);
  }

  public static final class Builder {
    private NoticeModule noticeModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and a missing one throws IllegalStateException naming that
     * class, so no component is built with null providers. The two setters below reject null
     * through checkNotNull, so a field that has been set is never null here.
     */
    public NoticeComponent build() {
      if (noticeModule == null) {
        throw new IllegalStateException(NoticeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeComponent(this);
    }

    public Builder noticeModule(NoticeModule noticeModule) {
      this.noticeModule = Preconditions.checkNotNull(noticeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
